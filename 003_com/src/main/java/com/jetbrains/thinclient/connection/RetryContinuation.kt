/*
 * Resumes ConnectionRetrier.retry as a coroutine continuation: each resume stores the result, sets
 * the sign bit of the label and calls retry again with this object. The suppressions let it
 * subclass the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.thinclient.connection

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RetryContinuation(
  private val retrier: ConnectionRetrier,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  private var result: Any? = null
  private var label: Int = 0

  override fun invokeSuspend(res: Result<Any?>): Any? {
    result = res
    label = label or Int.MIN_VALUE
    return retrier.retry(null, this)
  }
}
