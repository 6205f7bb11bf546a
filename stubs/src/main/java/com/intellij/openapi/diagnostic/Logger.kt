// Stand-in for the host IDE platform's logger: writes to standard error.
package com.intellij.openapi.diagnostic

open class Logger(private val category: String) {
  open fun trace(message: String?) {}
  open fun info(message: String?) = log("INFO", message, null)
  open fun warn(message: String?) = log("WARN", message, null)
  open fun error(message: String?) = log("ERROR", message, null)
  open fun error(t: Throwable) = log("ERROR", t.message, t)
  open fun error(message: String?, t: Throwable?) = log("ERROR", message, t)
  open fun warn(message: String?, t: Throwable?) = log("WARN", message, t)
  open fun debug(t: Throwable?) {}

  private fun log(level: String, message: String?, t: Throwable?) {
    System.err.println("$level [$category] $message")
    t?.printStackTrace()
  }

  companion object {
    @JvmStatic
    fun getInstance(category: Class<*>): Logger = Logger(category.name)

    @JvmStatic
    fun getInstance(category: String): Logger = Logger(category)
  }
}

inline fun <reified T : Any> logger(): Logger = Logger.getInstance(T::class.java)
