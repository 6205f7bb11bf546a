// Stand-in for the frontend kernel's loggers: messages built only when their level is on (over the host's logger).
package fleet.util.logging

import com.intellij.openapi.diagnostic.Logger
import kotlin.reflect.KClass

class KLogger(val logger: Logger) {
  inline fun trace(message: () -> String) {
    if (logger.isTraceEnabled) logger.trace(message())
  }

  inline fun warn(t: Throwable, message: () -> String) = logger.warn(message(), t)
}

object KLoggers {
  fun logger(owner: KClass<*>): KLogger = KLogger(Logger.getInstance(owner.java))
}
