// Stand-in for the rd framework's lifetime: how long a subscription lasts; the eternal one never ends.
package com.jetbrains.rd.util.lifetime

open class Lifetime {
  companion object {
    @JvmStatic
    val eternal: Lifetime = Lifetime()
  }
}
