package com.jetbrains.rdserver.vfs

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdFileId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The ids by which a client knows the backend's files: a file gets one on first use. */
class BackendVirtualFileIds {
  private val ids = ConcurrentHashMap<String, RdFileId>()
  private val counter = AtomicInteger()

  /**
   * Keyed by path, so the same path always gets the same id. Ids start at 1 and are never reused:
   * the first file gets 1, the next new path 2.
   */
  fun idOf(file: VirtualFile): RdFileId = ids.computeIfAbsent(file.path) { RdFileId(counter.incrementAndGet()) }
}

/** This file's id for the client of [session]. */
fun VirtualFile.bind(session: ClientAppSession): RdFileId? = session.service<BackendVirtualFileIds>().idOf(this)
