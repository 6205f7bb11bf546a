package com.jetbrains.rdserver.sshAgentProxy

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.channels.Channels
import java.nio.channels.ServerSocketChannel
import java.nio.file.Files
import java.nio.file.Path
import java.util.UUID

/** Where the backend's ssh clients reach the forwarded agent: a socket or pipe named by [key]. */
interface SshAgentIpc : Closeable {
  val key: String
  val isOpen: Boolean

  /** Who is asking, where the transport tells. */
  val requesterProcessInfo: String?

  fun open()

  /** Waits for the next ssh client. */
  fun accept(): Streams

  /** Removes what [open] left behind. */
  fun cleanup()

  /** One ssh client's connection. */
  interface Streams : Closeable {
    val inputStream: InputStream
    val outputStream: OutputStream
  }
}

interface SshAgentIpcFactory {
  fun exists(key: String): Boolean

  fun generateKey(): String

  fun create(key: String): SshAgentIpc
}

/** The agent on a Unix domain socket: the key is the socket file's path. */
class UnixDomainSocketAgentIpcFactory : SshAgentIpcFactory {
  /**
   * A key counts as taken whenever its file exists, including a socket file left behind after
   * close.
   */
  override fun exists(key: String): Boolean = Files.exists(Path.of(key))

  /**
   * A fresh temporary directory per key, so two keys never share a socket path; cleanup removes
   * the socket file, not the directory.
   */
  override fun generateKey(): String = Files.createTempDirectory("ssh-agent").resolve("agent.sock").toString()

  override fun create(key: String): SshAgentIpc = UnixDomainSocketAgentIpc(key)
}

private class UnixDomainSocketAgentIpc(override val key: String) : SshAgentIpc {
  private var server: ServerSocketChannel? = null

  override val isOpen: Boolean
    get() = server?.isOpen == true

  override val requesterProcessInfo: String? = null

  override fun open() {
    // bind fails if the socket file already exists, so a leftover file has to be removed by
    // cleanup first.
    server = ServerSocketChannel.open(StandardProtocolFamily.UNIX).apply { bind(UnixDomainSocketAddress.of(key)) }
  }

  override fun accept(): SshAgentIpc.Streams {
    // Blocks until a client connects; throws when open was not called.
    val channel = (server ?: throw IOException("$key is not open")).accept()
    return object : SshAgentIpc.Streams {
      override val inputStream: InputStream = Channels.newInputStream(channel)
      override val outputStream: OutputStream = Channels.newOutputStream(channel)

      // Closes only this client's channel; the server keeps accepting.
      override fun close() = channel.close()
    }
  }

  override fun close() {
    server?.close()
  }

  override fun cleanup() {
    // Closing the server leaves the socket file; this removes it, and a missing file is no error.
    Files.deleteIfExists(Path.of(key))
  }
}

/** The agent on a Windows named pipe, which needs the system's pipe API: this build has none, so creating one fails. */
class WindowsNamedPipeSshAgentIpcFactory : SshAgentIpcFactory {
  override fun exists(key: String): Boolean = Files.exists(Path.of(key))

  /**
   * A random UUID keeps each generated key distinct.
   */
  override fun generateKey(): String = "\\\\.\\pipe\\ssh-agent-" + UUID.randomUUID()

  override fun create(key: String): SshAgentIpc = throw IOException("named pipes are not supported: $key")
}
