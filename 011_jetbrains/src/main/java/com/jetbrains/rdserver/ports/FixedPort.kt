package com.jetbrains.rdserver.ports

/** The port given on the command line. */
data class FixedPort(override val port: Int) : ConnectionPort
