// Stand-in for the host IDE platform's stack trace analysis: the filters that find links in stack traces.
package com.intellij.unscramble

import com.intellij.execution.filters.Filter
import com.intellij.openapi.extensions.ExtensionPointName

object AnalyzeStacktraceUtil {
  @JvmField
  val EP_NAME = ExtensionPointName<Filter>("com.intellij.analyzeStacktraceFilter")
}
