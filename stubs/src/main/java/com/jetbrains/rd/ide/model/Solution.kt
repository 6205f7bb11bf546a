// Stand-in for the rd framework's generated model of a project opened for a client (its models are
// extensions of it).
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdExtensible

class Solution(val name: String) : RdExtensible() {
  /** Set once the project's messages reach the client. */
  val isLoaded = com.jetbrains.rd.util.reactive.Property(false)
}
