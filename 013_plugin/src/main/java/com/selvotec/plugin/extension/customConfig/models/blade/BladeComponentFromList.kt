/*
 * One Blade component given directly by name and namespace, with an optional class name.
 * Registering appends the tag built from name and namespace, paired with that class name, which
 * may stay null.
 */
package com.selvotec.plugin.extension.customConfig.models.blade

import com.selvotec.plugin.blade.components.tags.NamespacedBladeComponentTag
import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

class BladeComponentFromList : DynamicConfigRegistrar {
    var name: String = ""
    var namespace: String = ""
    var className: String? = null

    override fun register(context: RegistrarContext) {
        context.dynamicConfig.bladeComponentsList.add(NamespacedBladeComponentTag.create(name, namespace) to className)
    }
}
