// Stand-in for the host IDE platform's component manager extension: a service got without blocking.
package com.intellij.openapi.components

interface ComponentManagerEx : ComponentManager {
  suspend fun <T : Any> getServiceAsync(serviceClass: Class<T>): T =
    getService(serviceClass) ?: throw IllegalStateException("Cannot find service ${serviceClass.name}")
}
