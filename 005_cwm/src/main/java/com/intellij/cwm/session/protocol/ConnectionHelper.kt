package com.intellij.cwm.session.protocol

/** The session's helper for making its connection, which the TURN connect is handed and calls nothing of. */
class ConnectionHelper
