/*
 * Exception type for protocol errors, which requires a non-null message.
 */
package com.intellij.platform.split.connection.errors

class ProtocolException(message: String) : Exception(message)
