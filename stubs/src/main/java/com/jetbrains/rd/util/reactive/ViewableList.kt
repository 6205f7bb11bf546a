// Stand-in for the rd framework's viewable list: a list that tells its subscribers of every added,
// removed or replaced element (on subscribing, of each element it already holds).
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

class ViewableList<T> : AbstractMutableList<T>() {
  private val elements = ArrayList<T>()
  private val handlers = CopyOnWriteArrayList<() -> Unit>()

  override val size: Int
    get() = elements.size

  override fun get(index: Int): T = elements[index]

  override fun add(index: Int, element: T) {
    elements.add(index, element)
    fire()
  }

  override fun removeAt(index: Int): T = elements.removeAt(index).also { fire() }

  override fun set(index: Int, element: T): T = elements.set(index, element).also { fire() }

  fun advise(lifetime: Lifetime, handler: () -> Unit) {
    elements.forEach { _ -> handler() }
    handlers += handler
  }

  private fun fire() = handlers.forEach { it() }
}
