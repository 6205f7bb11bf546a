// Stand-in for the host IDE platform's message bus: listeners subscribe to a topic (or a plugin.xml declares them), and a publisher
// of a topic passes each call on to every listener of it.
package com.intellij.util.messages

import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

data class Topic<L : Any>(val listenerClass: Class<L>)

/** A message bus; the application's ([application]) also delivers to the application listeners that a plugin.xml declares. */
class MessageBus(private val application: Boolean = false) {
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
      // A listener that throws here stops delivery to the rest, and the caller gets its exception
      // wrapped by the proxy. The platform's bus goes on to the other listeners first.
      listeners(topic).forEach { method.invoke(it, *(args ?: emptyArray())) }
      null
    })

  private val declared = ConcurrentHashMap<String, Any>()

  /** The topic's listeners: on the application's bus those declared in a plugin.xml (each made on first use), then those subscribed. */
  fun <L : Any> listeners(topic: Topic<L>): List<L> {
    val made = host.Host.listeners.filter { application && it.first == topic.listenerClass.name }.map { (_, className) ->
      declared.computeIfAbsent(className) { host.Host.create(Class.forName(it), null) }
    }
    return (made + listeners[topic].orEmpty()).map { topic.listenerClass.cast(it) }
  }

  fun connect(): MessageBusConnection = MessageBusConnection(this, null)

  /** A connection whose subscriptions end when [parent] is disposed. */
  fun connect(parent: com.intellij.openapi.Disposable): MessageBusConnection = MessageBusConnection(this, parent)
}

/** Subscriptions to a bus (a listener type may be given as nullable, as from Java); they end when the parent, if any, is disposed. */
class MessageBusConnection internal constructor(private val bus: MessageBus, parent: com.intellij.openapi.Disposable?) {
  private val unsubscribers = CopyOnWriteArrayList<() -> Unit>()

  init {
    if (parent != null) com.intellij.openapi.util.Disposer.register(parent) { unsubscribers.forEach { it() } }
  }

  fun <L> subscribe(topic: Topic<L & Any>, handler: L & Any) {
    unsubscribers += bus.subscribe(topic, handler)
  }
}
