package com.intellij.platform.split.connection.network.quic

import com.sun.jna.Memory
import com.sun.jna.Pointer
import java.net.Inet4Address
import java.net.InetSocketAddress

/** A socket address in the native sockaddr layout that quiche takes (sockaddr_in or sockaddr_in6, Linux). */
class SockAddrI(val quicheSockAddr: Pointer, private val length: Int) {
  fun size(): Int = length
}

fun InetSocketAddress.getQuicheSockAddr(): SockAddrI {
  val ip = address.address
  val ipv4 = address is Inet4Address
  // These are the sizes of sockaddr_in and sockaddr_in6.
  val length = if (ipv4) 16 else 28
  val memory = Memory(length.toLong()).apply { clear() }
  // The address family on Linux: AF_INET is 2 and AF_INET6 is 10.
  memory.setShort(0, (if (ipv4) 2 else 10).toShort())
  // The port is written in network byte order. For example, 3478 gives 0x0D then 0x96.
  memory.setByte(2, (port shr 8).toByte())
  memory.setByte(3, port.toByte())
  // IPv6 keeps the flow info at offsets 4 to 7 and the address at 8. clear() leaves the flow info
  // and scope id at zero.
  memory.write(if (ipv4) 4 else 8, ip, 0, ip.size)
  return SockAddrI(memory, length)
}
