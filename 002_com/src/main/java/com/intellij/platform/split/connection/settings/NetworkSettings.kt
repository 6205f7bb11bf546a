package com.intellij.platform.split.connection.settings

/** The network settings a connection attempt is made with; the TURN connect is handed them and reads none. */
class NetworkSettings
