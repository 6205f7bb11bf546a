// Stand-in for the host IDE platform's helper that runs a block of work in a tracing span.
package com.intellij.platform.diagnostic.telemetry.impl

import io.opentelemetry.api.GlobalOpenTelemetry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun <T> span(name: String, action: suspend CoroutineScope.() -> T): T {
  val span = GlobalOpenTelemetry.getTracer("host").spanBuilder(name).startSpan()
  try {
    return span.makeCurrent().use { coroutineScope(action) }
  }
  finally {
    span.end()
  }
}
