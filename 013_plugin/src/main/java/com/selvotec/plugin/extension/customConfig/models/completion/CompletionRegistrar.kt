/*
 * Base class that turns a CompletionsModel's conditions into DynamicConfigCompletionRegistrars and
 * hands each to the subclass's protected register, once per condition that builds; conditions
 * returning null are skipped.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

abstract class CompletionRegistrar<T> {
    open fun register(model: CompletionsModel, context: RegistrarContext) {
        model.condition
            .mapNotNull { it.createRegistrar<T>() }
            .forEach {
                this.register(model, context, it)
            }
    }

    protected abstract fun register(
        model: CompletionsModel,
        context: RegistrarContext,
        registrar: DynamicConfigCompletionRegistrar<T>,
    )
}
