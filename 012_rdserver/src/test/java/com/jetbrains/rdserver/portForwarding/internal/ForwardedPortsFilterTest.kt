/*
 * Tests the port-forwarding filters on four ports, one for each configuration: global, per-client
 * direct, per-client reversed and exposed. The direction filter puts global ports with the direct
 * ones and leaves exposed ones out of both directions. The backend filter matches a direct or
 * global port by its target (first number) and a reversed port by its counterpart (second number).
 * The frontend filter does the opposite. The target and counterpart filters take the direction as
 * an argument.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ExposedPortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.GlobalPortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter.filterPortsByDirection
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ForwardedPortsFilterTest {
  /**
   * Grouped with the direct ports, this port has target 8080 on the backend side and counterpart
   * 18080 on the frontend side.
   */
  private val global = ForwardedPort(8080, 18080, GlobalPortConfiguration)
  private val direct = ForwardedPort(5005, 15005, PerClientPortConfiguration(PortDirectionType.DIRECT))
  /**
   * Its counterpart 8080 equals the global port's target, so a backend lookup of 8080 returns both
   * ports.
   */
  private val reversed = ForwardedPort(3000, 8080, PerClientPortConfiguration(PortDirectionType.REVERSED))
  /**
   * Exposed ports fall in neither direction, so no filter below returns this one.
   */
  private val exposed = ForwardedPort(9000, 9000, ExposedPortConfiguration)
  private val ports = listOf(global, direct, reversed, exposed)

  @Test
  fun `ports are split by direction, and exposed ones are in neither`() {
    assertEquals(listOf(global, direct), ports.filterPortsByDirection(PortDirectionType.DIRECT))
    assertEquals(listOf(reversed), ports.filterPortsByDirection(PortDirectionType.REVERSED))
  }

  @Test
  fun `a backend port is taken by a direct port's target and a reversed port's counterpart`() {
    assertEquals(listOf(global, reversed), ForwardedPortsFilter.filterBackendForwardedPorts(ports, 8080))
    assertEquals(listOf(reversed), ForwardedPortsFilter.filterFrontendForwardedPorts(ports, 3000))
    // 18080 is the global port's counterpart, which is its frontend side.
    assertEquals(listOf(global), ForwardedPortsFilter.filterFrontendForwardedPorts(ports, 18080))
    // 9000 belongs only to the exposed port, which no direction includes, so the result is empty.
    assertEquals(emptyList<ForwardedPort>(), ForwardedPortsFilter.filterBackendForwardedPorts(ports, 9000))
  }

  @Test
  fun `target and counterpart numbers are matched in the given direction`() {
    assertEquals(listOf(direct), ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(ports, PortDirectionType.DIRECT, 5005))
    // 5005 is the target of a direct port, so searching the reversed direction finds nothing.
    assertEquals(emptyList<ForwardedPort>(), ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(ports, PortDirectionType.REVERSED, 5005))
    assertEquals(listOf(reversed), ForwardedPortsFilter.filterForwardedPortsByCounterpartPortNumber(ports, PortDirectionType.REVERSED, 8080))
  }
}
