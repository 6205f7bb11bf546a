/*
 * Flow collector that runs the action only for emitted values the predicate accepts; any other
 * value is dropped without effect.
 */
package com.intellij.platform.split.connection.buffer

import kotlinx.coroutines.flow.FlowCollector

private class FilteringCollector<T>(
  private val predicate: (T) -> Boolean,
  private val action: (T) -> Unit,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (predicate(value)) {
      action(value)
    }
  }
}
