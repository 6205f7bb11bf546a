package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import org.apache.commons.cli.HelpFormatter
import org.apache.commons.cli.Option
import org.apache.commons.cli.Options
import java.io.PrintWriter
import java.io.StringWriter
import java.net.Inet4Address
import java.net.NetworkInterface

/** A value taken from the command line or found otherwise, with a warning when it had to be found. */
data class OptionWithError(val value: String, val error: String? = null)

/** The options of the no-lobby starter: the port and the address to listen on. */
internal fun buildNoLobbyStarterCliOptions(): Options = Options().apply {
  /**
   * Both options take one argument. Neither is marked required, so either may be absent after
   * parsing.
   */
  addOption(Option.builder("p").hasArg().argName("port").desc("the port to listen on").build())
  addOption(Option.builder("l").hasArg().argName("address").desc("the address to listen on").build())
}

/** Prints [message] and the options' help to standard error; the result ends the start with an error. */
internal fun printHelpAndExitWithError(message: String, options: Options): CliResult {
  val help = StringWriter()
  // Line width 100, left pad 2, description pad 4. The help is written to a string first so that
  // it prints after the message.
  PrintWriter(help).use { HelpFormatter().printOptions(it, 100, options, 2, 4) }
  System.err.println(message)
  System.err.print(help)
  // Exit code 1, with the message as the result text.
  return CliResult(1, message)
}

/** Prints the links to the host, and the warnings about how they were made, in a box. */
internal fun prettyPrintLinks(tcpLink: String, consoleLink: String?, gatewayLink: String?, warnings: List<String>) {
  val lines = buildList {
    add("Direct link: $tcpLink")
    consoleLink?.let { add("Http link: $it") }
    gatewayLink?.let { add("Ssh link: $it") }
    warnings.forEach { add("Warning: $it") }
  }
  // The direct link is always added, so lines is never empty and maxOf cannot throw. With a widest
  // line of 20 characters, each border is 24 stars and each line is "* " plus 20 padded characters
  // plus " *".
  val width = lines.maxOf { it.length }
  println("*".repeat(width + 4))
  lines.forEach { println("* ${it.padEnd(width)} *") }
  println("*".repeat(width + 4))
}

/** An IPv4 address of this machine's first running network interface other than the loopback. */
internal fun getSshHostAddress(): String =
  NetworkInterface.networkInterfaces()
    .filter { it.isUp && !it.isLoopback }
    .flatMap { it.inetAddresses() }
    .filter { it is Inet4Address }
    .findFirst()
    .orElseThrow { IllegalStateException("this machine has no network address") }
    .hostAddress

/** The name of the user the host runs as. */
internal fun getUserName(): String = System.getProperty("user.name")
