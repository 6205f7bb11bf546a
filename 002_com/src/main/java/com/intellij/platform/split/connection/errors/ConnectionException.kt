/*
 * Exception type for connection failures, whose message may be null.
 */
package com.intellij.platform.split.connection.errors

class ConnectionException (message: String?) : Exception(message)
