/*
 * Registers class-field completion on the dynamic config's references. The model's options are
 * turned into three functions: which class names to inspect, which fields of a class to take, and
 * which visibilities to keep. The "fieldsFilter" map supplies the "fetch" and "modifier" keys, and
 * "fetchClass" supplies the class choice. All three functions are fixed when create runs. They are
 * then handed to ClassFieldsCompletion together with the lookup element factory that arrives
 * later.
 */
package com.selvotec.plugin.extension.customConfig.models.completion.registrars

import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.elements.Field
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.selvotec.plugin.common.helpers.getStringValue
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringReferences
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionsModel
import com.selvotec.plugin.extension.customConfig.models.completion.DynamicConfigCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.StringCompletionFactory
import com.selvotec.plugin.misc.ClassFieldsCompletion

class ClassFieldsCompletionRegistrar : CompletionRegistrar<StringReferences>() {
    override fun register(model: CompletionsModel, context: RegistrarContext, registrar: DynamicConfigCompletionRegistrar<StringReferences>) {
        // Options are read from this model during this call, so each register call yields its own
        // configured factory.
        registrar.register(context.dynamicConfig.references, create(model))
    }

    private fun create(model: CompletionsModel): StringCompletionFactory<StringReferences> {
        // If the option is missing or not a map, fieldsFilter is null and every setting below
        // falls back to its default.
        val fieldsFilter = model.options["fieldsFilter"] as? Map<*, *>

        val fetchType = fieldsFilter?.get("fetch") as? String ?: "own"

        // Only the exact string "all" selects allFields. Any other value, or a missing one, means
        // own fields only.
        val fetchFields: (PhpClass) -> Collection<Field> = if (fetchType == "all") ::allFields else ::ownFieldsOf

        // If the option is missing or not a list, the default is public only. Entries are
        // lowercased next, so "Public" matches.
        val modifiers = fieldsFilter?.get("modifier") as? List<String> ?: listOf("public")
        val lowerModifiers = modifiers.map { it.lowercase() }

        // Only the three visibility words count, and intersect removes duplicates. For example,
        // ["static"] gives 0 and falls back to public. ["public","public"] gives 1.
        // ["public","Private"] gives 2, and since "protected" is absent, public-or-private is
        // chosen.
        val filterFunction: (Field) -> Boolean = when (lowerModifiers.intersect(setOf("public", "protected", "private")).size) {
            0 -> ::isPublicField
            1 -> when {
                "private" in lowerModifiers -> ::isPrivateField
                "protected" in lowerModifiers -> ::isProtectedField
                else -> ::isPublicField
            }
            2 -> when {
                "private" !in lowerModifiers -> ::isPublicOrProtectedField
                "protected" !in lowerModifiers -> ::isPublicOrPrivateField
                else -> ::isPrivateOrProtectedField
            }
            else -> ::isAnyField
        }

        // A "containingClassField:<name>" value reads the class from a field of the enclosing
        // class. "current", the default, asks the completion context. Any other string is used
        // directly as a class name.
        val fetchClassValue = model.options["fetchClass"] as? String ?: "current"
        val fetchClass: (CompletionContext) -> List<String>? = when {
            fetchClassValue.startsWith("containingClassField:") -> { context -> containingClassField(fetchClassValue, context) }
            fetchClassValue == "current" -> { context -> context.getPossibleClassFqn() }
            else -> { _ -> listOf(fetchClassValue) }
        }

        // ClassFieldsCompletion is built only when the factory's create supplies a lookup element
        // factory.
        return StringCompletionFactory.make { ClassFieldsCompletion(it, fetchClass, fetchFields, filterFunction) }
    }


    private fun allFields(phpClass: PhpClass) = phpClass.fields

    private fun ownFieldsOf(phpClass: PhpClass) = phpClass.ownFields.toList()

    private fun isPublicField(field: Field) = field.modifier.isPublic

    private fun isPrivateField(field: Field) = field.modifier.isPrivate

    private fun isProtectedField(field: Field) = field.modifier.isProtected

    private fun isPublicOrProtectedField(field: Field) = field.modifier.isPublic || field.modifier.isProtected

    private fun isPublicOrPrivateField(field: Field) = field.modifier.isPublic || field.modifier.isPrivate

    private fun isPrivateOrProtectedField(field: Field) = field.modifier.isPrivate || field.modifier.isProtected

    /**
     * Reached only when all three visibility words are listed.
     */
    private fun isAnyField(field: Field): Boolean = true

    // Takes the class name from the default value of the named field of the enclosing class
    private fun containingClassField(fetchClassValue: String, context: CompletionContext): List<String>? {
        // If no PHP class encloses the reference element, there is no class to read from, so the
        // result is null.
        val containingClass = PsiTreeUtil.getParentOfType(context.referenceElement, PhpClass::class.java) ?: return null
        // Uses the name after the prefix. The flag is tried as true first, then as false, and if
        // neither finds a field the result is null.
        val fromField = containingClass.findFieldByName(fetchClassValue.removePrefix("containingClassField:"), true)
            ?: containingClass.findFieldByName(fetchClassValue.removePrefix("containingClassField:"), false)
            ?: return null

        // Yields exactly one class name. The result is null if the field has no default value, if
        // getStringValue gives nothing, or if its value is null.
        return listOf((fromField.defaultValue?.getStringValue() ?: return null).value ?: return null)
    }
}
