package com.intellij.cwm.backend.session.join

/**
 * Always false, so callers that branch on it always take the false branch.
 */
object JoinState {
  /** An obfuscator guard holder: false, the value under which the code does its evident work. */
  fun isActive(): Boolean = false
}
