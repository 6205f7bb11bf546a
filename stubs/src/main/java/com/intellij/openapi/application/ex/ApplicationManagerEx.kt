// Stand-in for the host IDE platform's extended application manager: whether the IDE runs as an integration test
// (started with -Didea.is.integration.test=true).
package com.intellij.openapi.application.ex

object ApplicationManagerEx {
  @JvmStatic
  fun isInIntegrationTest(): Boolean = java.lang.Boolean.getBoolean("idea.is.integration.test")
}
