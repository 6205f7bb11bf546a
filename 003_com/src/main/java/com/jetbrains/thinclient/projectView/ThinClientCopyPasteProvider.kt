package com.jetbrains.thinclient.projectView

import com.intellij.ide.CopyProvider
import com.intellij.ide.CutProvider
import com.intellij.ide.DeleteProvider
import com.intellij.ide.PasteProvider
import java.util.concurrent.ConcurrentHashMap

/** Copy, cut, paste and delete in the frontend's project views; [cutMarker] holds the ids of the nodes cut. */
class ThinClientCopyPasteProvider private constructor() : CopyProvider, CutProvider, PasteProvider, DeleteProvider {
  /**
   * A concurrent set, so ids can be added and removed from several threads without a lock.
   */
  val cutMarker: MutableSet<Int> = ConcurrentHashMap.newKeySet()

  companion object {
    @JvmField
    val INSTANCE = ThinClientCopyPasteProvider()
  }
}
