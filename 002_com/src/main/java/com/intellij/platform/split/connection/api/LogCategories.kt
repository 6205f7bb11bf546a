package com.intellij.platform.split.connection.api

// The categories that the connection's loggers are named after.
internal class ConnectionManager private constructor()

/**
 * Never instantiated. Only the class names matter, as logger categories.
 */
internal class ConnectionHandler private constructor()

internal class ConnectionLogCategory private constructor()
