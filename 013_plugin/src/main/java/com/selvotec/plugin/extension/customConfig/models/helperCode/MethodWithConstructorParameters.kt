package com.selvotec.plugin.extension.customConfig.models.helperCode

import com.selvotec.plugin.common.classNames.Fqn
import com.selvotec.plugin.common.getNormalizedNamespace
import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.helperCodeGeneration.dispatch.DispatchMethod
import com.selvotec.plugin.helperCodeGeneration.dispatch.DispatchTrait
import com.selvotec.plugin.helperCodeGeneration.methods.DefaultValueInfo
import com.selvotec.plugin.helperCodeGeneration.methods.MethodParameter
import com.ssss4d.plugin_pack.nullize

/**
 * Add or override magic methods with additional parameters
 * without default values
 *
 * @property baseFqn base class name
 *
 * @property methods methods to add
 */
class MethodWithConstructorParameters : DynamicConfigRegistrar {
    var baseFqn: String = ""
    var methods: List<Method> = emptyList()

    override fun register(context: RegistrarContext) {
        // A trait with no methods would add nothing, so none is registered; an empty baseFqn is
        // not checked here.
        if (this.methods.isEmpty()) return
        context.dynamicConfig.helperCode.dispatchTraits.add(
            DispatchTrait(
                baseFqn = Fqn(this.baseFqn.replace('/', '\\').getNormalizedNamespace()),
                methods = this.methods.map { method ->
                    DispatchMethod(
                        name = method.name,
                        additionalParameters = method.additionalParameters.map { parameter ->
                            MethodParameter(
                                name = parameter.name,
                                fixedType = parameter.fixedType,
                                isVariadic = false,
                                default = DefaultValueInfo.EMPTY
                            )
                        },
                        returnType = method.returnType
                    )
                }
            )
        )
    }

    class Method {
        /**
         * Method name
         */
        var name: String = ""

        /**
         * Method return type
         */
        var returnType: String = ""

        /**
         * Additional method parameters
         */
        var additionalParameters: List<Parameter> = emptyList()
    }

    class Parameter {
        /**
         * Parameter name in parameter declaration
         */
        var name: String = ""

        /**
         * Parameter type
         */
        var type: String = ""

        /**
         * Returns the trimmed type as a single-element list, or null when it is blank
         */
        val fixedType: List<String>?
            get() = this.type.trim().nullize()?.let { listOf(it) }
    }
}
