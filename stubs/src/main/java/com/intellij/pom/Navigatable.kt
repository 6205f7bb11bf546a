// Stand-in for the host IDE platform's navigation target.
package com.intellij.pom

interface Navigatable {
  /** Shows the target (e.g. opens its file); one the stand-in host cannot show is left alone. */
  fun navigate(requestFocus: Boolean) {}
}
