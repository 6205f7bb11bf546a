/*
 * Filters lists of forwarded ports by direction and by target or counterpart port number. A port
 * counts as direct when its configuration is global or per-client direct, and as reversed only
 * when it is per-client reversed. The public filters either dispatch on a PortDirectionType or,
 * for the backend and frontend views, join a direct match and a reversed match on opposite number
 * fields. Every filter returns a new list in the input's order, and an empty input yields an empty
 * list. The plain overloads take the list as their first argument and delegate to the matching
 * extension.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort

internal object ForwardedPortsFilter {
    private val logger = Logger.getInstance(ForwardedPortsFilter::class.java)

    /**
     * The when covers both enum constants with no else branch, so adding a PortDirectionType
     * constant stops this from compiling until a branch is added.
     */
    fun List<ForwardedPort>.filterPortsByDirection(
        direction: PortDirectionType,
    ): List<ForwardedPort> {
        return when (direction) {
            PortDirectionType.DIRECT -> {
                filterDirectForwardedPorts()
            }

            PortDirectionType.REVERSED -> {
                filterReverseForwardedPorts()
            }
        }
    }

    /**
     * A port is kept if either check passes, so global ports appear in the direct view.
     */
    fun List<ForwardedPort>.filterDirectForwardedPorts(): List<ForwardedPort> {
        val result = ArrayList<ForwardedPort>()

        for (port in this) {
            if (isGlobalForwardedPort(port.configuration) ||
                isPerClientDirectForwardedPort(port.configuration)
            ) {
                result.add(port)
            }
        }

        return result
    }

    /**
     * Global ports are never included here, since only the per-client reversed check is applied.
     */
    fun List<ForwardedPort>.filterReverseForwardedPorts(): List<ForwardedPort> {
        val result = ArrayList<ForwardedPort>()

        for (port in this) {
            if (isPerClientReversedForwardedPort(port.configuration)) {
                result.add(port)
            }
        }

        return result
    }

    /**
     * Direction picks which group is searched; the number is then compared with targetPortNumber
     * in that group.
     */
    fun List<ForwardedPort>.filterForwardedPortsByTargetPortNumber(
        portDirectionType: PortDirectionType,
        targetPortNumber: Int,
    ): List<ForwardedPort> {
        return when (portDirectionType) {
            PortDirectionType.DIRECT -> {
                filterDirectPortsByTargetPortNumber(targetPortNumber)
            }

            PortDirectionType.REVERSED -> {
                filterReversePortsByTargetPortNumber(targetPortNumber)
            }
        }
    }

    /**
     * Same dispatch as the target-number filter, but comparing counterpartPortNumber instead.
     */
    fun List<ForwardedPort>.filterForwardedPortsByCounterpartPortNumber(
        portDirectionType: PortDirectionType,
        counterpartPortNumber: Int,
    ): List<ForwardedPort> {
        return when (portDirectionType) {
            PortDirectionType.DIRECT -> {
                filterDirectPortsByCounterpartPortNumber(counterpartPortNumber)
            }

            PortDirectionType.REVERSED -> {
                filterReversePortsByCounterpartPortNumber(
                    counterpartPortNumber
                )
            }
        }
    }

    /**
     * A backend port number matches direct ports whose target equals it and reversed ports whose
     * counterpart equals it; for 8080, a direct port targeting 8080 and a reversed port with
     * counterpart 8080 are both returned, direct matches first, because + concatenates the two
     * lists in order.
     */
    fun List<ForwardedPort>.filterBackendForwardedPorts(portNumber: Int): List<ForwardedPort> {
        return filterDirectPortsByTargetPortNumber(portNumber) +
                filterReversePortsByCounterpartPortNumber(portNumber)
    }

    /**
     * Mirror of the backend filter: direct ports whose counterpart equals the number, then
     * reversed ports whose target equals it.
     */
    fun List<ForwardedPort>.filterFrontendForwardedPorts(portNumber: Int): List<ForwardedPort> {
        return filterDirectPortsByCounterpartPortNumber(portNumber) +
                filterReversePortsByTargetPortNumber(portNumber)
    }

    // The validator's call form: the list as the first argument.
    @JvmName("filterForwardedPortsByTargetPortNumberOf")
    fun filterForwardedPortsByTargetPortNumber(ports: List<ForwardedPort>, portDirectionType: PortDirectionType, targetPortNumber: Int) =
        ports.filterForwardedPortsByTargetPortNumber(portDirectionType, targetPortNumber)

    /**
     * Each JvmName keeps this overload's JVM signature apart from the extension of the same name,
     * whose receiver compiles to the same first parameter; removing it makes the two declarations
     * clash.
     */
    @JvmName("filterForwardedPortsByCounterpartPortNumberOf")
    fun filterForwardedPortsByCounterpartPortNumber(ports: List<ForwardedPort>, portDirectionType: PortDirectionType, counterpartPortNumber: Int) =
        ports.filterForwardedPortsByCounterpartPortNumber(portDirectionType, counterpartPortNumber)

    @JvmName("filterBackendForwardedPortsOf")
    fun filterBackendForwardedPorts(ports: List<ForwardedPort>, portNumber: Int) = ports.filterBackendForwardedPorts(portNumber)

    @JvmName("filterFrontendForwardedPortsOf")
    fun filterFrontendForwardedPorts(ports: List<ForwardedPort>, portNumber: Int) = ports.filterFrontendForwardedPorts(portNumber)

    /**
     * Repeats the direct classification of filterDirectForwardedPorts, so a change to what counts
     * as direct must be made in both direct number filters as well.
     */
    private fun List<ForwardedPort>.filterDirectPortsByTargetPortNumber(targetPortNumber: Int): List<ForwardedPort> {
        val result = ArrayList<ForwardedPort>()

        for (forwardedPort in this) {
            if (isGlobalForwardedPort(forwardedPort.configuration) ||
                isPerClientDirectForwardedPort(forwardedPort.configuration)
            ) {
                // Plain Int equality: only an exact number match is kept.
                if (forwardedPort.targetPortNumber == targetPortNumber) {
                    result.add(forwardedPort)
                }
            }
        }

        return result
    }

    private fun List<ForwardedPort>.filterDirectPortsByCounterpartPortNumber(
        counterpartPortNumber: Int,
    ): List<ForwardedPort> {
        val result = ArrayList<ForwardedPort>()

        for (forwardedPort in this) {
            if (isGlobalForwardedPort(forwardedPort.configuration) ||
                isPerClientDirectForwardedPort(forwardedPort.configuration)
            ) {
                if (forwardedPort.counterpartPortNumber == counterpartPortNumber) {
                    result.add(forwardedPort)
                }
            }
        }

        return result
    }

    /**
     * Repeats the reversed classification used by filterReverseForwardedPorts before the
     * target-number check.
     */
    private fun List<ForwardedPort>.filterReversePortsByTargetPortNumber(targetPortNumber: Int): List<ForwardedPort> {
        val result = ArrayList<ForwardedPort>()

        for (forwardedPort in this) {
            if (isPerClientReversedForwardedPort(forwardedPort.configuration)) {
                if (forwardedPort.targetPortNumber == targetPortNumber) {
                    result.add(forwardedPort)
                }
            }
        }

        return result
    }

    /**
     * Reversed counterpart matching serves both the REVERSED branch of the counterpart filter and
     * the backend filter.
     */
    private fun List<ForwardedPort>.filterReversePortsByCounterpartPortNumber(
        counterpartPortNumber: Int,
    ): List<ForwardedPort> {
        val result = ArrayList<ForwardedPort>()

        for (forwardedPort in this) {
            if (isPerClientReversedForwardedPort(forwardedPort.configuration)) {
                if (forwardedPort.counterpartPortNumber == counterpartPortNumber) {
                    result.add(forwardedPort)
                }
            }
        }

        return result
    }
}
