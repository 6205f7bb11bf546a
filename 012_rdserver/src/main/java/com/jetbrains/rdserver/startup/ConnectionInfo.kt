package com.jetbrains.rdserver.startup

/** Who asks to connect: the client's name and the id of its connection attempt. */
data class ConnectionInfo(val clientName: String, val connectionId: String)
