/*
 * Builds route action strings from the PHP index. It gathers the subclasses of the two controller
 * bases, keeps each public method whose name doesn't start with "__", and joins the class name,
 * with the controllers' namespace cut off, to the method name with "@". One shared INSTANCE serves
 * all callers.
 */
package com.selvotec.plugin.routing.completions

import com.intellij.codeInsight.lookup.LookupElementBuilder
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/**
 * Offers controller actions as routes name them: "Admin\UserController@index", the class from the controllers'
 * namespace, for each public method of the project's controllers.
 */
class ActionMethodCompletion : StringCompletion {
    /**
     * A controller can extend both bases, so the first distinct() keeps it once.
     * \App\Http\Controllers\Admin\UserController with index() gives "Admin\UserController@index",
     * while a class outside that namespace keeps its full name, leading backslash included.
     */
    override fun getVariants(context: CompletionContext) =
        CONTROLLER_BASES.flatMap { LaravelIdeaSettings.getInstance(context.project).phpIndex.getAllSubclasses(it) }
            .distinct()
            .flatMap { controller ->
                controller.methods.filter { it.modifier.isPublic && !it.name.startsWith("__") }
                    .map { "${controller.fqn.removePrefix(CONTROLLERS_NAMESPACE)}@${it.name}" }
            }
            .distinct()
            .map(LookupElementBuilder::create)

    companion object {
        private const val CONTROLLERS_NAMESPACE = "\\App\\Http\\Controllers\\"
        private val CONTROLLER_BASES = listOf("\\Illuminate\\Routing\\Controller", "\\App\\Http\\Controllers\\Controller")

        @JvmField
        val INSTANCE = ActionMethodCompletion()
    }
}
