package com.intellij.cwm.plugin.join

import kotlinx.coroutines.delay

/** Runs [block] up to [attempts] times: a second after the first failure, then [factor] times as long after each next one; the last failure is thrown. */
suspend fun <T> withExponentialRetry(factor: Double, attempts: Int, block: suspend () -> T): T {
  var delayMillis = 1000.0
  // An attempts of 1 or less runs no guarded try, so block runs once with no retry.
  repeat(attempts - 1) {
    try {
      return block()
    }
    catch (e: Exception) {
      // With factor 2, the waits are 1 s, then 2 s, then 4 s.
      delay(delayMillis.toLong())
      delayMillis *= factor
    }
  }
  return block()
}
