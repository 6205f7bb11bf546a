// Stand-in for the host IDE platform's component manager: the service container of the application
// and of each project.
package com.intellij.openapi.components

interface ComponentManager {
  fun <T> getService(serviceClass: Class<T>): T?
}

inline fun <reified T : Any> service(): T =
  com.intellij.openapi.application.ApplicationManager.getApplication().service<T>()

inline fun <reified T : Any> ComponentManager.service(): T =
  getService(T::class.java) ?: throw IllegalStateException("Cannot find service ${T::class.java.name}")
