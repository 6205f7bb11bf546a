/*
 * Holds the rule names that both rule reference kinds complete from, and gives the one-rule
 * reading. Every name is offered bare, without parameters, in the list's order, whatever the
 * string already holds. The multiple-rule reading prefixes these same names with the rules already
 * written before the last "|".
 */
package com.selvotec.plugin.validation

import com.intellij.codeInsight.lookup.LookupElementBuilder
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringReferences

/** The framework's validation rules, by name. */
internal val VALIDATION_RULES = listOf(
    "accepted", "active_url", "after", "after_or_equal", "alpha", "alpha_dash", "alpha_num", "array", "ascii", "bail",
    "before", "before_or_equal", "between", "boolean", "confirmed", "current_password", "date", "date_equals",
    "date_format", "decimal", "declined", "different", "digits", "digits_between", "dimensions", "distinct", "doesnt_end_with",
    "doesnt_start_with", "email", "ends_with", "enum", "exclude", "exclude_if", "exclude_unless", "exists", "extensions",
    "file", "filled", "gt", "gte", "hex_color", "image", "in", "in_array", "integer", "ip", "ipv4", "ipv6", "json", "list",
    "lowercase", "lt", "lte", "mac_address", "max", "max_digits", "mimes", "mimetypes", "min", "min_digits", "missing",
    "multiple_of", "not_in", "not_regex", "nullable", "numeric", "present", "prohibited", "prohibits", "regex", "required",
    "required_if", "required_unless", "required_with", "required_with_all", "required_without", "required_without_all",
    "same", "size", "sometimes", "starts_with", "string", "timezone", "unique", "uppercase", "url", "ulid", "uuid",
)

/** Reads a string as one validation rule. */
class SingleValidationRuleReferences : StringReferences {
    // A string such as 'required|' gets no prefix here, so only the bare names come back.
    override fun getVariants(context: CompletionContext) = VALIDATION_RULES.map(LookupElementBuilder::create)
}
