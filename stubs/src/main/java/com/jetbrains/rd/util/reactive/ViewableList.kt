// Stand-in for the rd framework's viewable list: a list that tells its subscribers of every added, removed or replaced
// element (on subscribing, of each element it already holds, as added).
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.CopyOnWriteArrayList

interface IViewableList<T> : List<T> {
  /** A change of the list at [index]. */
  sealed class Event<T>(val index: Int) {
    class Add<T>(index: Int, val newValue: T) : Event<T>(index)
    /**
     * Remove and Update carry no old value here, unlike rd's events, which also carry the removed
     * or replaced element.
     */
    class Remove<T>(index: Int) : Event<T>(index)
    class Update<T>(index: Int, val newValue: T) : Event<T>(index)
  }

  fun advise(lifetime: Lifetime, handler: (Event<T>) -> Unit)

  /** [handler] gets each element with its index and a lifetime that ends when the element is removed or replaced (or [lifetime] ends). */
  fun view(lifetime: Lifetime, handler: (Lifetime, Int, T) -> Unit) {
    val elementLifetimes = ArrayList<LifetimeDefinition>()
    advise(lifetime) { event ->
      if (event !is Event.Add) elementLifetimes.removeAt(event.index).terminate()
      val value = when (event) {
        is Event.Add -> event.newValue
        is Event.Update -> event.newValue
        is Event.Remove -> return@advise
      }
      val elementLifetime = LifetimeDefinition(lifetime)
      elementLifetimes.add(event.index, elementLifetime)
      handler(elementLifetime, event.index, value)
    }
  }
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

  override fun removeAt(index: Int): T = elements.removeAt(index).also { fire(IViewableList.Event.Remove(index)) }

  override fun set(index: Int, element: T): T = elements.set(index, element).also { fire(IViewableList.Event.Update(index, element)) }

  override fun advise(lifetime: Lifetime, handler: (IViewableList.Event<T>) -> Unit) {
    if (!lifetime.onTerminationIfAlive { handlers.remove(handler) }) return
    elements.forEachIndexed { index, element -> handler(IViewableList.Event.Add(index, element)) }
    handlers += handler
  }

  private fun fire(event: IViewableList.Event<T>) = handlers.forEach { it(event) }
}
