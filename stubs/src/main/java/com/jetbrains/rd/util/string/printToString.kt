// Stand-in for the rd framework's printer of values for logs.
package com.jetbrains.rd.util.string

/**
 * Only toString here, unlike rd, which prints its printable models through a pretty printer.
 */
fun Any?.printToString(): String = toString()
