/*
 * Exception with a nullable message and a cause that defaults to null.
 */
package com.intellij.platform.split.connection.errors

class WrappedException(message: String?, cause: Throwable? = null) : Exception(message, cause)
