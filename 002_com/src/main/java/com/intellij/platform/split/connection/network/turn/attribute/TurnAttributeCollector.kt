package com.intellij.platform.split.connection.network.turn.attribute

import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.LifetimeAttribute
import org.ice4j.attribute.XorMappedAddressAttribute
import org.ice4j.attribute.XorRelayedAddressAttribute
import org.ice4j.message.Message

/** Reads the attributes of STUN and TURN responses. */
object TurnAttributeCollector {
  /** The address the server saw the request come from (XOR-MAPPED-ADDRESS). */
  fun getMappedAddress(message: Message): TransportAddress {
    // A missing attribute, or one of another class under that type, throws
    // IllegalArgumentException instead of giving null.
    val attribute = message.getAttribute(Attribute.XOR_MAPPED_ADDRESS) as? XorMappedAddressAttribute
                    ?: throw IllegalArgumentException("no mapped address in $message")
    // The XOR-MAPPED-ADDRESS is XORed with the magic cookie and, for IPv6, the transaction id, so
    // decoding needs this message's own id.
    return attribute.getAddress(message.transactionID)
  }

  /** The allocation's lifetime in seconds (LIFETIME). */
  fun getLifetime(message: Message): Int {
    val attribute = message.getAttribute(Attribute.LIFETIME) as? LifetimeAttribute
                    ?: throw IllegalArgumentException("no lifetime in $message")
    return attribute.lifetime
  }

  /** The address the server relays for the client (XOR-RELAYED-ADDRESS). */
  fun getRelayedAddress(message: Message): TransportAddress {
    val attribute = message.getAttribute(Attribute.XOR_RELAYED_ADDRESS) as? XorRelayedAddressAttribute
                    ?: throw IllegalArgumentException("no relayed address in $message")
    // Decoded with this message's own transaction id, as for the mapped address.
    return attribute.getAddress(message.transactionID)
  }
}
