/*
 * On register, adds the configured extra gate names to the dynamic config's additional gates. An
 * empty list adds nothing.
 */
package com.selvotec.plugin.extension.customConfig.models.auth

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

class AuthModel : DynamicConfigRegistrar {
    var additionalGates: List<String> = listOf()

    override fun register(context: RegistrarContext) {
        context.dynamicConfig.additionalGates.addAll(additionalGates)
    }
}
