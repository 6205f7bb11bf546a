// Stand-in for the host IDE platform's logger: writes to standard error.
package com.intellij.openapi.diagnostic

open class Logger(private val category: String) {
  open fun trace(message: String?) {}
  open fun info(message: String?) = log("INFO", message, null)
  open fun warn(message: String?) = log("WARN", message, null)
  open fun error(message: String?) = log("ERROR", message, null)
  open fun error(t: Throwable) = log("ERROR", t.message, t)
  open fun error(message: String?, t: Throwable?) = log("ERROR", message, t)

  open val isDebugEnabled: Boolean
    get() = false
  open fun debug(message: String?) {}
  open fun debug(message: String?, t: Throwable?) {}
  open fun warn(message: String?, t: Throwable?) = log("WARN", message, t)

  private fun log(level: String, message: String?, t: Throwable?) {
    System.err.println("$level [$category] $message")
    t?.printStackTrace()
  }

  companion object {
    @JvmStatic
    fun getInstance(category: Class<*>): Logger = Logger(category.name)
  }
}

inline fun <reified T : Any> logger(): Logger = Logger.getInstance(T::class.java)

/** The result's value, or null after logging its failure (a cancellation is thrown on). */
fun <T> Result<T>.getOrLogException(logger: Logger): T? = onFailure {
  if (it is kotlinx.coroutines.CancellationException || it is ControlFlowException) throw it
  logger.error(it)
}.getOrNull()
