// Stand-in for the host IDE platform's collection factories.
package com.intellij.util.containers

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Collection helpers: a copy-on-write concurrent list, plus map, filter and first-match find.
 */
object ContainerUtil {
  @JvmStatic
  fun <T> createConcurrentList(): MutableList<T> = CopyOnWriteArrayList()

  @JvmStatic
  fun <T, V> map(items: Collection<T>, mapping: java.util.function.Function<in T, out V>): List<V> = items.map { mapping.apply(it) }

  @JvmStatic
  fun <T> filter(items: Array<T>, condition: java.util.function.Predicate<in T>): List<T> = items.filter { condition.test(it) }

  @JvmStatic
  fun <T> find(items: Iterable<T>, condition: java.util.function.Predicate<in T>): T? = items.firstOrNull { condition.test(it) }
}
