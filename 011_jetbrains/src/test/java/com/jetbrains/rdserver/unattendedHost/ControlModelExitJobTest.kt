/*
 * Tests the two exit jobs through the Host stub. Each test swaps Host.exitHandler for a recorder
 * or a no-op so that no process ends, and runs the jobs inside runBlocking. It restores the
 * handler in finally before asserting on the exit codes, the elapsed milliseconds or
 * Host.restartRequested.
 */
package com.jetbrains.rdserver.unattendedHost

import host.Host
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ControlModelExitJobTest {
  @Test
  fun `the exit jobs exit the application after their delay, the second forcibly`() {
    val exits = mutableListOf<Pair<Int, Long>>()
    val started = System.nanoTime()
    val exitHandler = Host.exitHandler
    Host.exitHandler = { exits += it to (System.nanoTime() - started) / 1_000_000 }
    try {
      runBlocking {
        ControlModelExitJob1(100).run()
        ControlModelExitJob2(100).run()
      }
    }
    finally {
      Host.exitHandler = exitHandler
    }
    assertEquals(listOf(0, 1), exits.map { it.first }, "exit codes: normal, then forced")
    // The times are counted from started, so they add up. The second bound is 100 + 100 ms because
    // both run() calls follow each other in one runBlocking block.
    assertTrue(exits[0].second >= 100 && exits[1].second >= 200, "exited after the delays: $exits")
  }

  @Test
  fun `the forced exit job exits without asking for a restart`() {
    val exitHandler = Host.exitHandler
    Host.exitHandler = {}
    try {
      runBlocking { ControlModelExitJob2(0).run() }
    }
    finally {
      Host.exitHandler = exitHandler
    }
    assertFalse(Host.restartRequested, "the application is to exit, not restart")
  }
}
