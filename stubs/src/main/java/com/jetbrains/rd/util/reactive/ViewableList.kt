// Stand-in for the rd framework's viewable list: a list that tells its subscribers of every added,
// removed or replaced element (on subscribing, of the elements it already holds).
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

class ViewableList<T> : AbstractMutableList<T>() {
  sealed class Event<T>(val index: Int) {
    class Add<T>(index: Int, val newValue: T) : Event<T>(index)
    class Remove<T>(index: Int, val oldValue: T) : Event<T>(index)
    class Update<T>(index: Int, val oldValue: T, val newValue: T) : Event<T>(index)
  }

  private val elements = ArrayList<T>()
  private val handlers = CopyOnWriteArrayList<(Event<T>) -> Unit>()

  override val size: Int
    get() = elements.size

  override fun get(index: Int): T = elements[index]

  override fun add(index: Int, element: T) {
    elements.add(index, element)
    fire(Event.Add(index, element))
  }

  override fun removeAt(index: Int): T = elements.removeAt(index).also { fire(Event.Remove(index, it)) }

  override fun set(index: Int, element: T): T = elements.set(index, element).also { fire(Event.Update(index, it, element)) }

  fun advise(lifetime: Lifetime, handler: (Event<T>) -> Unit) {
    elements.forEachIndexed { i, e -> handler(Event.Add(i, e)) }
    handlers += handler
  }

  private fun fire(event: Event<T>) = handlers.forEach { it(event) }
}
