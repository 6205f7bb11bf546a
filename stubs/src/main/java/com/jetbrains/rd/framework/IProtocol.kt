// Stand-in for the rd framework's protocol: the connection to one client, which carries the generated
// models as extensions (each made on first use). The stand-in has no wire: the client's side of a model
// is the same object, so a test plays the client by handling and firing on it.
package com.jetbrains.rd.framework

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

open class RdExtensible {
  private val extensions = ConcurrentHashMap<KClass<*>, Any>()

  @Suppress("UNCHECKED_CAST")
  fun <T : Any> getOrCreateExtension(type: KClass<T>, create: () -> T): T = extensions.computeIfAbsent(type) { create() } as T
}

interface IProtocol {
  val name: String

  fun <T : Any> getOrCreateExtension(type: KClass<T>, create: () -> T): T
}

class Protocol(override val name: String) : RdExtensible(), IProtocol
