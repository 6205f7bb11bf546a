/*
 * Checks that the three unattended starters are registered with the host, and that running two of
 * them throws an IllegalStateException whose message reports a failure at load.
 */
package com.jetbrains.rdserver.unattendedHost

import host.Host
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** The starters' string tables are hidden: the host, asked to run them, reports them as failing at load. */
class UnattendedHostStartersTest {
  @Test
  fun `the host reports the registered starters as failing at load`() {
    assertTrue(Host.starters.keys.containsAll(listOf("unattendedHost", "unattendedHostNoLobby", "unattendedHostUniversal")))

    val created = assertThrows<IllegalStateException> { Host.runStarter("unattendedHost", listOf("unattendedHost")) }
    assertTrue(created.message!!.contains("failed at load"), created.message)

    val premain = assertThrows<IllegalStateException> { Host.runStarter("unattendedHostUniversal", listOf("unattendedHostUniversal")) }
    // For the universal starter, the message must name UnattendedStarterUtil's class as the one
    // that failed.
    assertTrue(premain.message!!.contains("${UnattendedStarterUtil::class.java.name} failed at load"), premain.message)
  }
}
