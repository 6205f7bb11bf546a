// Stand-in for the rd framework's result of a call: its value, a cancellation or a fault on the other side.
package com.jetbrains.rd.framework

sealed class RdTaskResult<out T> {
  class Success<T>(val value: T) : RdTaskResult<T>()

  data object Cancelled : RdTaskResult<Nothing>()

  class Fault(val error: Throwable) : RdTaskResult<Nothing>()
}
