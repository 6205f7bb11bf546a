/*
 * Expects that loading and initializing each listed class throws a LinkageError, a type that
 * covers both linking failures and ExceptionInInitializerError.
 */
package com.jetbrains.thinclient

import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class HiddenStringsTest {
  private val failingAtLoad = listOf(
    "com.intellij.platform.kernel.frontend.split.ClientCausalityRequestInterceptor",
    "com.jetbrains.thinclient.cef.FrontendCefResourceHandler",
    "com.jetbrains.thinclient.connection.BackendSessionFactory",
    "com.jetbrains.thinclient.jba.IdTokenLambda",
    "com.jetbrains.thinclient.lang.RdLanguageSplitFrontendHelper",
    "com.jetbrains.thinclient.link.TrackerCollector",
    "com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter",
    "com.jetbrains.thinclient.options.ThinClientRemoteConfigurable",
    "com.jetbrains.thinclient.projectView.ThinClientProjectViewPane",
    "com.jetbrains.thinclient.session.ClientSession",
    "com.jetbrains.thinclient.unattendedHost.ThinClientFontMetricsReporter",
    "com.jetbrains.thinclient.util.RemoteCache",
  )

  @Test
  fun `the classes whose strings are hidden fail at load`() {
    for (name in failingAtLoad) {
      // Passing true to Class.forName runs static initializers, so a failure there is caught as
      // well; the class name is the assertion message and names any class that loaded without
      // error.
      assertThrows(LinkageError::class.java, { Class.forName(name, true, javaClass.classLoader) }, name)
    }
  }
}
