package com.intellij.platform.split.connection.relay.turn.allocation

import java.net.InetSocketAddress

/** An allocation on a TURN server: the address at which the server relays peers' datagrams to the client. */
class Allocation(val relayedAddress: InetSocketAddress)
