/*
 * Adds one class-to-mixin pairing, converted to Fqn values, to the helper code section of the
 * dynamic config.
 */
package com.selvotec.plugin.extension.customConfig.models.helperCode

import com.selvotec.plugin.common.isCorrectFqn
import com.selvotec.plugin.common.classNames.toFqn
import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

class ClassMixinModel : DynamicConfigRegistrar {
    var classFqn: String = ""
    var mixinFqn: String = ""

    override fun register(context: RegistrarContext) {
        // Both names must pass the FQN check; if either fails, the whole pair is dropped and
        // nothing is added.
        if (!(this.classFqn.isCorrectFqn() && this.mixinFqn.isCorrectFqn())) return
        context.dynamicConfig.helperCode.addClassMixin(this.classFqn.toFqn(), this.mixinFqn.toFqn())
    }
}
