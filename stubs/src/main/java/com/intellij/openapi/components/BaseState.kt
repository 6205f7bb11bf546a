// Stand-in for the host IDE platform's persisted settings state: its properties are stored
// properties that know their name and their default.
package com.intellij.openapi.components

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BaseState {
  private val properties = ArrayList<StoredProperty<Any>>()

  fun __getProperties(): List<StoredProperty<Any>> = properties

  @Suppress("UNCHECKED_CAST")
  protected fun <T : Any> property(defaultValue: T): StoredProperty<T> =
    StoredProperty(defaultValue).also { properties += it as StoredProperty<Any> }
}

class StoredProperty<T : Any>(private val defaultValue: T) : ReadWriteProperty<BaseState, T> {
  var name: String = ""
    private set
  private var value: T = defaultValue

  fun isEqualToDefault(): Boolean = value == defaultValue

  operator fun provideDelegate(thisRef: BaseState, property: KProperty<*>): StoredProperty<T> = also { name = property.name }

  override fun getValue(thisRef: BaseState, property: KProperty<*>): T = value

  override fun setValue(thisRef: BaseState, property: KProperty<*>, value: T) {
    this.value = value
  }
}
