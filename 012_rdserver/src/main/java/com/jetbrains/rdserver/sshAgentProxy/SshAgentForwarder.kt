/*
 * Exposes a local SSH agent endpoint, a Unix domain socket or a Windows named pipe chosen by OS in
 * the companion, and answers each client's agent requests through the remote agent connection.
 * start() launches a daemon thread that opens the IPC, completes agentStarted, then accepts
 * clients one at a time while the lifetime is alive and the IPC is open. Each client is served by
 * processAcceptedIPC, which reads length-prefixed frames and passes each one to
 * processIncomingMessage; that method writes back one length-prefixed reply per frame. Identity
 * listing and signing go to sshRemoteAgentProxy together with the requester's process info, and
 * extension requests get a failure reply. Log texts come from a packed string table that the
 * companion decodes on first use.
 */
package com.jetbrains.rdserver.sshAgentProxy

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.util.SystemInfoRt
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SSH_AGENT_COMMAND
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import kotlin.concurrent.thread
import kotlinx.coroutines.CompletableDeferred
import org.jetbrains.annotations.TestOnly
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.channels.ClosedChannelException
import kotlin.io.use

class SshAgentForwarder(
  val lifetime: Lifetime,
  private val sshRemoteAgentProxy: SshAgentConnection,
  private val ipcKeyToReuse: String?,
) {
  init {
    // Terminating the lifetime closes the IPC. An exception from close is logged rather than
    // thrown into the termination callbacks.
    lifetime.onTermination {
      runCatching {
        close()
      }.getOrLogException(logger)
    }
  }

  /**
   * The thread is created but not started; start() launches it. As a daemon it does not keep the
   * JVM alive. Any throwable escaping startForwarding is logged here rather than left to the
   * default uncaught-exception handler.
   */
  private val forwardingThread = thread(
    start = false,
    isDaemon = true,
    name = decryptString(-1428852698, 1428877990, 75916413065385L.toInt())
  ) {
    try {
      startForwarding()
    }
    catch (e: Throwable) {
      logger.error(decryptString(1949036332, -1949008268, 69851002161086L.toInt()), e)
    }
  }

  // An existing IPC with the requested key can't be reused, so a fresh key is generated then
  val ipcKey by lazy {
    // The check is lazy, so it runs on first access, which happens when agentIpc is created or a
    // caller reads ipcKey.
    if (ipcKeyToReuse != null && !ipcFactory.exists(ipcKeyToReuse)) {
      ipcKeyToReuse
    } else {
      ipcFactory.generateKey()
    }
  }

  /**
   * Kotlin's default lazy is synchronized, so the forwarding thread and close() get the same
   * instance whichever touches it first.
   */
  private val agentIpc by lazy {
    ipcFactory.create(ipcKey)
  }

  /**
   * start() suspends on this deferred, so it returns once the IPC is open and rethrows the failure
   * if opening fails.
   */
  private val agentStarted: CompletableDeferred<Unit> = CompletableDeferred()

  @TestOnly
  fun getSshAgentIpc(): SshAgentIpc = agentIpc

  private fun startForwarding() {
    // Long.toInt keeps the low 32 bits. Every decryptString call in this method combines this same
    // seed with its own id and mask.
    val seed = 1680194038873L.toInt()
    try {
      agentIpc.open()
      agentStarted.complete(Unit)
      logger.info(decryptString(861816023, -861820731, seed))
      // Clients are served one after another: a second client waits until the current client's
      // frame loop ends.
      while (lifetime.isAlive && agentIpc.isOpen) {
        try {
          // use closes the accepted streams after each client, even when processing throws.
          agentIpc.accept().use {
            logger.info(decryptString(861816016, -861817683, seed))
            try {
              processAcceptedIPC(it)
            }
            catch (e: ClosedChannelException) {
              throw e
            }
            catch (e: Throwable) {
              logger.error(decryptString(861816017, -861807649, seed), e)
            }
          }
        }
        catch (e: ClosedChannelException) {
          logger.info(decryptString(861816018, -861830802, seed) + agentIpc.key +
                      decryptString(861816019, -861817212, seed) + e.message)
          // break leaves the accept loop, and the finally block then closes and cleans up the IPC.
          break
        }
      }
    }
    catch (e: IOException) {
      // After a successful open the deferred is already complete, so this call has no effect.
      // Before that, it makes start() throw instead of waiting forever.
      agentStarted.completeExceptionally(e)
      logger.error(decryptString(861816031, 861813162, seed), e)
    }
    catch (e: Throwable) {
      agentStarted.completeExceptionally(e)
      logger.error(decryptString(861816027, -861822694, seed), e)
    }
    finally {
      // The IPC may already have been closed by close(). An IOException here is only logged, so
      // cleanup still runs.
      try {
        agentIpc.close()
      }
      catch (e: IOException) {
        logger.error(decryptString(861816024, 861828791, seed), e)
      }

      logger.trace(decryptString(861816025, 861819252, seed) + agentIpc.key)
      kotlin.runCatching {
        agentIpc.cleanup()
      }.onFailure { e ->
        logger.warn(decryptString(861816026, 861824112, seed) + e.message)
      }
    }
  }

  /**
   * Each frame is a 4-byte big-endian length followed by that many bytes. For example, 00 00 00 05
   * followed by five bytes gives messageSize 5 and a 5-byte buffer.
   */
  private fun processAcceptedIPC(streams: SshAgentIpc.Streams) {
    val seed = 10762574474926L.toInt()
    DataInputStream(streams.inputStream).use { incomingStream ->
      DataOutputStream(streams.outputStream).use { outgoingStream ->
        try {
          // The loop ends only through an exception. An EOFException when the client disconnects
          // between frames is the normal exit.
          while (true) {
            val messageSize = incomingStream.readInt()

            if (logger.isTraceEnabled) {
              logger.trace(decryptString(-613579213, -613562016, seed) + messageSize)
            }

            // A negative length makes readNBytes throw IllegalArgumentException, which the
            // Throwable handler below logs.
            val buffer = incomingStream.readNBytes(messageSize)
            // Each message is parsed from its own copy. A handler that reads too little or too
            // much therefore cannot shift the framing of the client stream.
            DataInputStream(ByteArrayInputStream(buffer)).use {
              processIncomingMessage(it, outgoingStream)
            }
          }
        }
        catch (e: EOFException) {
          logger.info(decryptString(-613579214, 613573623, seed))
        }
        catch (e: ClosedChannelException) {
          logger.info(decryptString(-613579215, 613561597, seed))
          // This is rethrown so startForwarding stops accepting clients.
          throw e
        }
        catch (e: Throwable) {
          logger.error(decryptString(-613579216, -613563601, seed), e)
        }
      }
    }
  }

  private fun processIncomingMessage(incomingMessageStream: DataInputStream, dataOutputStream: DataOutputStream) {
    val seed = 114391019735851L.toInt()
    // The first payload byte selects the command, and the layout of the remaining bytes depends on
    // it.
    val messageType = incomingMessageStream.readByte()

    // the reply is buffered first, then sent prefixed with its length
    ByteArrayOutputStream().let {
      val replyStream = DataOutputStream(it)
      when (messageType) {
        SSH_AGENT_COMMAND.SSH_AGENTC_EXTENSION.value -> {
          if (logger.isTraceEnabled) {
            logger.trace(decryptString(-1139219534, 1139237519, seed))
          }

          // readUTF reads a 2-byte length followed by modified UTF-8 bytes. Whatever the name, the
          // reply is a single SSH_AGENT_FAILURE byte.
          val extensionName = incomingMessageStream.readUTF()
          if (logger.isTraceEnabled) {
            logger.trace(decryptString(-1139219533, -1139226288, seed) + extensionName)
          }

          replyStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_FAILURE.value.toInt())
        }
        SSH_AGENT_COMMAND.SSH_AGENTC_REQUEST_IDENTITIES.value -> {
          if (logger.isTraceEnabled) {
            logger.trace(decryptString(-1139219536, -1139231957, seed))
          }

          // A failed remote call is logged and answered with zero identities, so the client still
          // gets a well-formed answer.
          val identities = try {
            sshRemoteAgentProxy.requestIdentities(RequestIdentitiesArg(agentIpc.requesterProcessInfo))
          }
          catch (e: Throwable) {
            logger.warn(decryptString(-1139219535, 1139219857, seed), e)
            listOf()
          }

          if (logger.isTraceEnabled) {
            logger.trace(decryptString(-1139219522, 1139243249, seed))
          }

          replyStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_IDENTITIES_ANSWER.value.toInt())
          // The reply is the type byte, the identity count, then a length-prefixed key blob and
          // comment for each identity. For example, one identity with a 51-byte blob and a 4-byte
          // comment gives 1+4+4+51+4+4 = 68 bytes.
          replyStream.writeInt(identities.size)
          identities.forEach { (keyBlob, keyComment) ->
            replyStream.writeInt(keyBlob.size)
            replyStream.write(keyBlob)
            replyStream.writeInt(keyComment.size)
            replyStream.write(keyComment)
          }
        }
        SSH_AGENT_COMMAND.SSH_AGENTC_SIGN_REQUEST.value -> {
          if (logger.isTraceEnabled) {
            logger.trace(decryptString(-1139219521, 1139242483, seed))
          }

          // Key blob and data are each a 4-byte length followed by bytes. A 4-byte flags word
          // follows and is passed on as unsigned.
          val keyBlob = incomingMessageStream.readNBytes(incomingMessageStream.readInt())
          val data = incomingMessageStream.readNBytes(incomingMessageStream.readInt())
          val flags = incomingMessageStream.readInt()

          // Unlike requestIdentities, an exception here is not caught locally. It reaches
          // processAcceptedIPC, which logs it and ends this client's session.
          val signResponse = sshRemoteAgentProxy.sign(SignRequestArg(keyBlob, data, flags.toUInt(), agentIpc.requesterProcessInfo))

          if (logger.isTraceEnabled) {
            logger.trace(decryptString(-1139219524, -1139213563, seed))
          }

          when (signResponse) {
            is SuccessSignRequestResult -> {
              if (logger.isTraceEnabled) {
                logger.trace(decryptString(-1139219523, 1139242288, seed))
              }
              replyStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_SIGN_RESPONSE.value.toInt())
              replyStream.writeInt(signResponse.signature.size)
              replyStream.write(signResponse.signature)
            }
            is FailureSignRequestResult -> {
              if (logger.isTraceEnabled) {
                logger.trace(decryptString(-1139219526, -1139236104, seed))
              }
              replyStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_FAILURE.value.toInt())
            }
          }
        }
        else -> {
          // Unknown commands write nothing to replyStream, so the client receives an empty frame:
          // 00 00 00 00.
          if (logger.isTraceEnabled) {
            logger.trace(decryptString(-1139219525, 1139223440, seed) + messageType)
          }
        }
      }

      // The length counts only the reply bytes. A lone SSH_AGENT_FAILURE byte is sent as length 1
      // followed by that byte.
      it.toByteArray().apply {
        dataOutputStream.writeInt(size)
        dataOutputStream.write(this)
      }
    }
  }

  /**
   * require throws IllegalArgumentException while the thread is running. Once the thread has
   * ended, Thread.start throws IllegalThreadStateException, so each instance can be started only
   * once.
   */
  suspend fun start() {
    require(!forwardingThread.isAlive) {
      decryptString(-1858359607, 1858348879, 88543187404378L.toInt())
    }
    forwardingThread.start()
    agentStarted.await()
  }

  /**
   * join returns after at most timeoutMs even if the thread is still running; a timeout of 0 waits
   * without limit.
   */
  fun waitFor(timeoutMs: Long) {
    forwardingThread.join(timeoutMs)
  }

  fun isAlive(): Boolean {
    return forwardingThread.isAlive
  }

  /**
   * This only closes the IPC. The forwarding loop checks agentIpc.isOpen and stops on
   * ClosedChannelException, and it runs cleanup in its own finally block.
   */
  @Throws(IOException::class)
  fun close() {
    agentIpc.close()
  }

  companion object {
    /**
     * unpackStrings cycles through this key by character position, so position 7 uses entry 0
     * again.
     */
    private val STRING_KEY = intArrayOf(66, 88, 106, 109, 46, 65, 7)

    /**
     * decryptString maps the first character's low byte through this table to a shift that it
     * subtracts from both starting keys.
     */
    private val STRING_TABLE = intArrayOf(
      163, 55, 236, 183, 109, 44, 79, 32, 189, 206, 161, 226, 119, 125, 63, 140,
      75, 188, 131, 64, 23, 122, 14, 233, 235, 175, 193, 180, 80, 49, 72, 76,
      156, 153, 230, 147, 157, 241, 234, 123, 231, 29, 242, 6, 15, 127, 25, 81,
      77, 165, 86, 215, 251, 102, 98, 249, 150, 60, 111, 90, 73, 116, 207, 93,
      39, 200, 179, 132, 195, 232, 145, 70, 220, 62, 252, 216, 202, 53, 36, 144,
      92, 126, 71, 115, 128, 204, 91, 100, 96, 57, 107, 104, 28, 221, 177, 254,
      248, 45, 8, 129, 61, 190, 88, 12, 134, 162, 47, 19, 68, 37, 197, 142,
      94, 99, 250, 143, 205, 192, 246, 212, 43, 124, 219, 2, 238, 223, 225, 176,
      105, 34, 211, 159, 229, 20, 227, 148, 33, 201, 152, 108, 244, 160, 209, 239,
      58, 4, 46, 187, 172, 78, 103, 214, 5, 170, 106, 181, 84, 42, 118, 203,
      87, 155, 114, 54, 196, 253, 208, 67, 83, 154, 22, 3, 245, 166, 50, 247,
      121, 117, 24, 1, 164, 0, 199, 56, 120, 217, 113, 151, 224, 178, 13, 74,
      240, 30, 11, 7, 218, 65, 95, 130, 10, 16, 35, 237, 21, 194, 138, 69,
      137, 213, 38, 141, 31, 184, 255, 222, 97, 191, 228, 158, 89, 85, 174, 59,
      243, 18, 9, 40, 169, 139, 210, 133, 101, 48, 51, 112, 17, 52, 149, 167,
      41, 186, 171, 26, 198, 82, 136, 173, 185, 27, 182, 66, 168, 110, 146, 135,
    )

    /**
     * This is declared before ipcFactory because the factory's error branch calls decryptString,
     * which needs both string arrays already set.
     */
    private val encryptedStrings: Array<String?> = unpackStrings()

    /**
     * Slots match encryptedStrings one to one; null means the string has not been decoded yet.
     */
    private val decryptedStrings = arrayOfNulls<String>(34)

    /**
     * The factory is chosen once per JVM. On an OS that is neither Unix nor Windows, error()
     * throws and companion initialisation fails.
     */
    private val ipcFactory: SshAgentIpcFactory = when {
      SystemInfoRt.isUnix -> UnixDomainSocketAgentIpcFactory()
      SystemInfoRt.isWindows -> WindowsNamedPipeSshAgentIpcFactory()
      else -> error(decryptString(-949589773, 949589738, 55691891327071L.toInt()))
    }

    fun getIpcFactory(): SshAgentIpcFactory {
      return ipcFactory
    }

    private val logger = Logger.getInstance(SshAgentForwarder::class.java)

    // Each packed section is a sequence of chunks; every chunk after the first is preceded by its length
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(34)
      var count = 0
      // Each Triple holds the packed data, the length of its first chunk and a per-section value
      // XORed into the key.
      for ((data, firstLength, base) in listOf(Triple("", 8, 8), Triple("", 16, 4))) {
        var chunkLength = firstLength
        // offset starts at -1 because the loop increments it first. The first chunk then starts at
        // 0, and each later increment steps past that chunk's length character.
        var offset = -1
        while (true) {
          offset++
          val chars = data.substring(offset, offset + chunkLength).toCharArray()
          var j = 0
          do {
            chars[j] = (chars[j].code xor (base xor STRING_KEY[j % 7])).toChar()
            j++
          } while (j < chars.size)
          // count keeps running across both sections, so the second section's strings follow the
          // first's.
          strings[count++] = String(chars).intern()
          offset += chunkLength
          if (offset >= data.length) break
          chunkLength = data[offset].code
        }
      }
      return strings
    }

    // Decodes a packed string on first use and caches it
    private fun decryptString(id: Int, mask: Int, seed: Int): String {
      // Only the low 16 bits are kept, and the result must fall within the 34 slots.
      val index = (id xor seed xor 0x288d) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        val shift = STRING_TABLE[chars[0].code and 0xff]
        // The low byte of salt seeds the key for even positions and the next byte the key for odd
        // positions. Each is reduced by shift and wrapped into 0..255; for example, 16 minus 48
        // gives -32, which becomes 224.
        val salt = mask xor seed
        var evenKey = (salt and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((salt and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The key is rotated right by 3 within 8 bits and mixed with the decoded character.
            // Each output therefore depends on all earlier characters of the same parity; for
            // example, key 1 rotates to 32.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }

}
