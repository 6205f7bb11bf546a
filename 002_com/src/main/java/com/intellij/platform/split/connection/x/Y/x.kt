package com.intellij.platform.split.connection.x.Y

/** A connection failure after which the client connects again (obfuscated name). */
class x(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
