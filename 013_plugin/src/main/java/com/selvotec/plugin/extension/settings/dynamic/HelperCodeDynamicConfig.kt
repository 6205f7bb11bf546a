package com.selvotec.plugin.extension.settings.dynamic

import com.selvotec.plugin.common.classNames.Fqn
import com.selvotec.plugin.helperCodeGeneration.dispatch.DispatchTrait

/** What the generated helper code leaves out or adds. */
class HelperCodeDynamicConfig {
    val ignoreClasses: MutableList<Fqn> = mutableListOf()
    val ignoreNamespaces: MutableList<Fqn> = mutableListOf()
    val dispatchTraits: MutableList<DispatchTrait> = mutableListOf()

    /** The mixins of each class, in the order they were added. */
    val classMixins: MutableMap<Fqn, MutableList<Fqn>> = mutableMapOf()

    fun addClassMixin(classFqn: Fqn, mixinFqn: Fqn) {
        // The first mixin for a class creates its list. Adding the same mixin twice lists it
        // twice.
        classMixins.getOrPut(classFqn) { mutableListOf() } += mixinFqn
    }
}
