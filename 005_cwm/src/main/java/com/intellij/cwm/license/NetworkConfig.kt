package com.intellij.cwm.license

/** The network configuration of a session, which the TURN connect is handed and reads nothing of. */
class NetworkConfig
