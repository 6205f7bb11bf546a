/*
 * Groups the helper code settings and registers each of its three parts into the same context.
 */
package com.selvotec.plugin.extension.customConfig.models.helperCode

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

class HelperCodeModel : DynamicConfigRegistrar {
    var eloquent: EloquentHelperCodeModel = EloquentHelperCodeModel()
    var methodsWithConstructorParameters: List<MethodWithConstructorParameters> = emptyList()
    var classMixins: List<ClassMixinModel> = emptyList()

    /**
     * Order of calls sets the order of additions: Eloquent ignore names first, then dispatch
     * traits, then class mixins.
     */
    override fun register(context: RegistrarContext) {
        eloquent.register(context)
        methodsWithConstructorParameters.register(context)
        classMixins.register(context)
    }
}
