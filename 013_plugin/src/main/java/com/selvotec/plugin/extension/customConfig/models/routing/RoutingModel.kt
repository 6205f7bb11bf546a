package com.selvotec.plugin.extension.customConfig.models.routing

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

/** The custom config's "routing" section. No setting of it is read in this build, so it adds nothing. */
class RoutingModel : DynamicConfigRegistrar {
    /**
     * The section is accepted in the config but registers nothing into the context.
     */
    override fun register(context: RegistrarContext) {}
}
