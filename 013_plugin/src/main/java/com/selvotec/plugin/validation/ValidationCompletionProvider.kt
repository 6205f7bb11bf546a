package com.selvotec.plugin.validation

import com.jetbrains.php.lang.psi.elements.ArrayCreationExpression
import com.jetbrains.php.lang.psi.elements.ArrayHashElement
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/** Where validation rules are written as strings. */
object ValidationCompletionProvider {
    /** A string of validation rules, and the pair of the field whose value it is. */
    class ValidationString(val literal: StringLiteralExpression, val kvElement: KeyValueElement?)

    /** The string as validation rules: the value of a field of a validation array; none for another string. */
    fun isValidationString(literal: StringLiteralExpression): ValidationString? {
        /**
         * The literal sits one level below the pair in the PSI, so its grandparent is what must be
         * the ArrayHashElement.
         */
        val pair = literal.parent?.parent as? ArrayHashElement ?: return null
        val array = pair.parent as? ArrayCreationExpression ?: return null
        /**
         * The identity check rejects a string that is the key of the pair, so only the value is
         * read as rules.
         */
        if (pair.value !== literal || !LaravelIdeaSettings.getInstance(literal.project).validation.checkArrayCreation(array)) return null
        return ValidationString(literal, KeyValueElement.from(pair))
    }
}
