// Stand-in for the rd framework's viewable list: a list that tells its subscribers of every added, removed or replaced
// element (on subscribing, of each element it already holds, as added).
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

interface IViewableList<T> : List<T> {
  /** A change of the list at [index]. */
  sealed class Event<T>(val index: Int) {
    class Add<T>(index: Int, val newValue: T) : Event<T>(index)
    class Remove<T>(index: Int, val oldValue: T) : Event<T>(index)
    class Update<T>(index: Int, val oldValue: T, val newValue: T) : Event<T>(index)
  }

  fun advise(lifetime: Lifetime, handler: (Event<T>) -> Unit)
}

class ViewableList<T> : AbstractMutableList<T>(), IViewableList<T> {
  private val elements = ArrayList<T>()
  private val handlers = CopyOnWriteArrayList<(IViewableList.Event<T>) -> Unit>()

  override val size: Int
    get() = elements.size

  override fun get(index: Int): T = elements[index]

  override fun add(index: Int, element: T) {
    elements.add(index, element)
    fire(IViewableList.Event.Add(index, element))
  }

  override fun removeAt(index: Int): T = elements.removeAt(index).also { fire(IViewableList.Event.Remove(index, it)) }

  override fun set(index: Int, element: T): T = elements.set(index, element).also { fire(IViewableList.Event.Update(index, it, element)) }

  override fun advise(lifetime: Lifetime, handler: (IViewableList.Event<T>) -> Unit) {
    if (!lifetime.onTerminationIfAlive { handlers.remove(handler) }) return
    elements.forEachIndexed { index, element -> handler(IViewableList.Event.Add(index, element)) }
    handlers += handler
  }

  private fun fire(event: IViewableList.Event<T>) = handlers.forEach { it(event) }
}
