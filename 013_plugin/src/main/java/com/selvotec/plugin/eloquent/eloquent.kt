package com.selvotec.plugin.eloquent

import com.jetbrains.php.lang.psi.elements.PhpClass
import com.selvotec.plugin.common.helpers.isExtends
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/** The framework's classes that Eloquent code is told by. */
object EloquentSpecificClasses {
    const val MODEL = "\\Illuminate\\Database\\Eloquent\\Model"
    const val FACTORY = "\\Illuminate\\Database\\Eloquent\\Factories\\Factory"
    /**
     * Not every framework copy has this class, so useAttributeScopeSyntax checks the index before
     * using it.
     */
    const val SCOPE_ATTRIBUTE = "\\Illuminate\\Database\\Eloquent\\Attributes\\Scope"
    private val QUERY_BUILDERS = listOf("\\Illuminate\\Database\\Eloquent\\Builder", "\\Illuminate\\Database\\Query\\Builder")

    /**
     * Case is ignored, as PHP class names are case-insensitive. The FQNs are compared with their
     * leading "\".
     */
    fun isEloquentQueryBuilderFqn(fqn: String) = QUERY_BUILDERS.any { it.equals(fqn, ignoreCase = true) }
}

/**
 * This holds for any class that extends Model, directly or further down.
 */
fun PhpClass.isEloquentModel() = isExtends(EloquentSpecificClasses.MODEL)

/** Whether scopes are written with the #[Scope] attribute: the user prefers it and the project's framework has it. */
fun LaravelIdeaSettings.useAttributeScopeSyntax() =
    codeGeneration.preferAttributeOnScopes && phpIndex.getAnyByFQN(EloquentSpecificClasses.SCOPE_ATTRIBUTE).isNotEmpty()
