// Stand-in for the host IDE platform's bridges to the rd framework's properties: a property view
// with a flow of its values, and a property that follows another one through a mapping.
package com.intellij.openapi.rd

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import kotlinx.coroutines.flow.Flow

interface IPropertyViewWithFlow<T> : IPropertyView<T> {
  fun asFlow(): Flow<T>
}

fun <T, R> IPropertyView<T>.mapIntoUiProperty(lifetime: Lifetime, map: (T) -> R): IPropertyView<R> {
  val mapped = Property(map(value))
  change.advise(lifetime) { mapped.set(map(it)) }
  return mapped
}
