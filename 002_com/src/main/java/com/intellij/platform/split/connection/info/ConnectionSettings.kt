package com.intellij.platform.split.connection.info

/** How this side takes part in a connection: whether it hosts the session, and the frontend's id in it. */
class ConnectionSettings(val isHostMode: Boolean, val frontendId: String)
