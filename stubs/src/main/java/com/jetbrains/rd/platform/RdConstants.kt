// Stand-in for the rd platform's constants: the characters that a user's name may not hold (control characters).
package com.jetbrains.rd.platform

object RdConstants {
  val notAllowedNameCharactersRegex = Regex("\\p{Cntrl}")
}
