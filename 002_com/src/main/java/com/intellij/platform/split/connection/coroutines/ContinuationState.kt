/*
 * Holds the suspension state for OpenContinuation.process: when resumed, invokeSuspend stores the
 * result, marks label and calls process again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.intellij.platform.split.connection.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContinuationState(
  private val outer: OpenContinuation,
  completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
  @JvmField var result: Any? = null
  @JvmField var label: Int = 0
  @JvmField var spilledA: Any? = null
  @JvmField var spilledB: Any? = null
  @JvmField var spilledC: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the sign bit of label and keeps its lower bits unchanged.
    this.label = this.label or -2147483648
    return outer.process(null, this)
  }
}
