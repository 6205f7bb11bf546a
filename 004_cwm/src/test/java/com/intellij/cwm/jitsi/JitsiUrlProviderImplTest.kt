/*
 * Checks the order in which the Jitsi URL is chosen. A URL in TelephonySettings wins over the
 * registered telephony providers, and the first provider is used when no setting is loaded. With
 * neither, the provider returns null. Each test writes both the settings state and
 * JitsiUrlProviderImpl.providers directly, and the @AfterEach step puts both back.
 */
package com.intellij.cwm.jitsi

import com.intellij.cwm.client.telephony.impl.model.TelephonyProvider
import com.intellij.cwm.frontend.telephony.JitsiUrlProvider
import com.intellij.openapi.components.service
import com.jetbrains.thinclient.telephony.TelephonySettings
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class JitsiUrlProviderImplTest {
  /**
   * Fetched from the service container each time JUnit builds a test instance, so the tests go
   * through the registered JitsiUrlProvider.
   */
  private val provider = service<JitsiUrlProvider>()

  @AfterEach
  fun forgetSettingsAndProviders() {
    // Both the settings and providers outlive the test instance, so resetting them here keeps one
    // test's values out of the next.
    TelephonySettings.INSTANCE.loadState(TelephonySettings.State())
    JitsiUrlProviderImpl.providers = null
  }

  @Test
  fun `the URL set in the telephony settings comes first, and a later setting shows at once`() {
    JitsiUrlProviderImpl.providers = arrayOf(TelephonyProvider("https://provider.test/"))
    TelephonySettings.INSTANCE.loadState(TelephonySettings.State("https://meet.test/"))
    assertEquals("https://meet.test/", provider.getJitsiUrl())

    // Asked again after a second loadState, so the provider has to read the settings on each call
    // rather than keep its first answer.
    TelephonySettings.INSTANCE.loadState(TelephonySettings.State("https://other.test/"))
    assertEquals("https://other.test/", provider.getJitsiUrl())
  }

  @Test
  fun `without a setting, the first registered telephony provider's URL`() {
    JitsiUrlProviderImpl.providers = arrayOf(TelephonyProvider("https://first.test/"), TelephonyProvider("https://second.test/"))
    assertEquals("https://first.test/", provider.getJitsiUrl())
  }

  @Test
  fun `with neither a setting nor a registered provider there is no URL`() {
    // One null slot rather than an empty array, so the provider meets a null entry as well as no
    // setting.
    JitsiUrlProviderImpl.providers = arrayOfNulls(1)
    assertNull(provider.getJitsiUrl())
  }
}
