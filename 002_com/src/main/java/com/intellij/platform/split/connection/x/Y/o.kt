package com.intellij.platform.split.connection.x.Y

/** A connection failure that ends the connection (obfuscated name). */
class o(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
