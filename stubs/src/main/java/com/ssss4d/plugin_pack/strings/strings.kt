// Stand-in for the plugin helper library's string helpers (com.ssss4d.plugin_pack.strings).
package com.ssss4d.plugin_pack.strings

/** This string followed by [suffix], or "" when this string is empty. */
fun String.addIfNotEmpty(suffix: String): String = if (isEmpty()) this else this + suffix

/** [prefix] followed by this string, or "" when this string is empty. */
fun String.prependIfNotEmpty(prefix: String): String = if (isEmpty()) this else prefix + this

fun String.isOnlyAlphaNumeric(): Boolean = all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' }

/** The path with "." and empty segments dropped and each ".." taking away the segment before it. */
fun String.getParsedFilePath(): String {
  val segments = ArrayList<String>()
  for (segment in split('/')) {
    when (segment) {
      "", "." -> {}
      ".." -> segments.removeLastOrNull()
      else -> segments += segment
    }
  }
  return segments.joinToString("/")
}

/** This string with its first letter in lower case: "cache" for "Cache". */
fun String.decapitalize(): String = replaceFirstChar { it.lowercase() }

/** The part of this string before the first [delimiter]; the whole string when it has none. */
fun String.getAllBefore(delimiter: String): String = substringBefore(delimiter)
