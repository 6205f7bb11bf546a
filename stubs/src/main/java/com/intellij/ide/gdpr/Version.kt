// Stand-in for the host IDE platform's version of a user agreement document.
package com.intellij.ide.gdpr

data class Version(val major: Int, val minor: Int) {
  override fun toString(): String = "$major.$minor"

  /** Unknown: no version of the document was accepted. */
  val isUnknown: Boolean
    get() = this == UNKNOWN

  companion object {
    @JvmField
    val UNKNOWN = Version(-1, -1)
  }
}
