package com.jetbrains.thinclient.jba

import com.intellij.ui.JBAccountInfoService

/** The frontend's account service, whose data the backend asks for. */
internal class ThinClientJbaInfoModelListener(val jbaInfoService: JBAccountInfoService) {
  companion object {
    // An obfuscator's flow guard: 0 runs the state checks.
    private val flag = 0

    /**
     * Always 0, since the private constant is never reassigned.
     */
    fun controlFlag(): Int = flag
  }
}
