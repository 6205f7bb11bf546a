// Stand-in for the rd framework's own logging: the default error logger writes to standard error.
package com.jetbrains.rd.util

interface Logger {
  /**
   * The level is a string here; rd's Logger takes a LogLevel.
   */
  fun log(level: String, message: Any?, throwable: Throwable?)
}

object RdDefaultErrorLoggerHolder {
  val defaultErrorLogger: Logger = object : Logger {
    override fun log(level: String, message: Any?, throwable: Throwable?) {
      System.err.println("$level $message")
      throwable?.printStackTrace()
    }
  }
}

fun Logger.error(message: Any?, throwable: Throwable? = null) = log("ERROR", message, throwable)
