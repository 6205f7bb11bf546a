// Stand-in for the host IDE platform's message bus: listeners subscribe to a topic, and a publisher
// of a topic passes each call on to every listener of it.
package com.intellij.util.messages

import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

data class Topic<L : Any>(val listenerClass: Class<L>)

class MessageBus {
  private val listeners = ConcurrentHashMap<Topic<*>, CopyOnWriteArrayList<Any>>()

  /** Subscribes [handler] to [topic]; the returned action unsubscribes it. */
  fun <L : Any> subscribe(topic: Topic<L>, handler: L): () -> Unit {
    val list = listeners.computeIfAbsent(topic) { CopyOnWriteArrayList() }
    list += handler
    return { list.remove(handler) }
  }

  fun <L : Any> syncPublisher(topic: Topic<L>): L =
    topic.listenerClass.cast(Proxy.newProxyInstance(topic.listenerClass.classLoader, arrayOf(topic.listenerClass)) { _, method, args ->
      if (method.declaringClass == Any::class.java) return@newProxyInstance null
      listeners[topic].orEmpty().forEach { method.invoke(it, *(args ?: emptyArray())) }
      null
    })

  fun connect(): MessageBusConnection = MessageBusConnection(this)
}

/** Subscriptions to a bus (a listener type may be given as nullable, as from Java). */
class MessageBusConnection(private val bus: MessageBus) {
  fun <L> subscribe(topic: Topic<L & Any>, handler: L & Any) {
    bus.subscribe(topic, handler)
  }
}
