package com.selvotec.plugin.extension.customConfig.models.inertia

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

/** The custom config's "inertia" section. No setting of it is read in this build, so it adds nothing. */
class InertiaModel : DynamicConfigRegistrar {
    /**
     * The section is accepted in the config but registers nothing into the context.
     */
    override fun register(context: RegistrarContext) {}
}
