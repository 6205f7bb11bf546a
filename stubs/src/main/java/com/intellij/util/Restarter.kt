// Stand-in for the host IDE platform's restarter: is given the arguments that a restart passes to the
// application's main class (the stand-in host never restarts, so it keeps none).
package com.intellij.util

object Restarter {
  @JvmStatic
  fun setMainAppArgs(args: List<String>) {
  }
}
