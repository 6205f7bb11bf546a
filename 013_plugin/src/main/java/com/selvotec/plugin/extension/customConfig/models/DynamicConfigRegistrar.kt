/*
 * Config sections write into a RegistrarContext, and a list registers each of its elements in
 * order.
 */
package com.selvotec.plugin.extension.customConfig.models

interface DynamicConfigRegistrar {
    fun register(context: RegistrarContext)

    fun List<DynamicConfigRegistrar>.register(context: RegistrarContext) = forEach { it.register(context) }
}
