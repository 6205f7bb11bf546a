/*
 * Tests how completion entries in ide.json become rule pairs. Each test writes the config and
 * builds a PHP file of calls whose arguments are empty string literals. It takes the pairs from
 * LaravelIdeaSettings' dynamicConfig and checks which literals a pair's condition accepts and
 * which lookup strings its completion offers. Every check wraps one literal in a fresh
 * CompletionContext, so the call around the literal decides the argument index and the classes
 * that the rules see.
 */
package com.selvotec.plugin

import com.intellij.psi.PsiElement
import com.jetbrains.php.lang.psi.elements.ClassReference
import com.jetbrains.php.lang.psi.elements.Field
import com.jetbrains.php.lang.psi.elements.FunctionReference
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.jetbrains.php.lang.psi.elements.NewExpression
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.jetbrains.php.lang.psi.elements.PhpModifier
import com.jetbrains.php.lang.psi.elements.Variable
import com.jetbrains.php.lang.psi.resolve.types.PhpType
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.CompletionPair
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.common.psi.method.completions.StringReferences
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CompletionRuleTest {

    private fun user(name: String = "user") = Variable(name, PhpType(setOf("\\App\\User")))

    private fun CompletionPair<*>.accepts(literal: PsiElement) = condition.accept(CompletionContext(literal))

    private fun CompletionPair<StringCompletion>.variants(literal: PsiElement) = completion.getVariants(CompletionContext(literal)).map { it.lookupString }

    @Test
    fun `a completion entry accepts the calls its condition names and completes the strings it lists`() {
        // Three entries are declared, but parameterCompletions.single() holds only if the unknown
        // kind noSuchKind gives no pair. The same must be true of the last entry, whose condition
        // names no method or function.
        val project = openProject(mapOf("ide.json" to """
            {"completions": [
              {"complete": "staticStrings", "options": {"strings": ["edit", "delete"]},
               "condition": [{"methodNames": ["can"], "classFqn": ["App\\User"], "parameters": [0]}]},
              {"complete": "noSuchKind", "condition": [{"methodNames": ["can"]}]},
              {"complete": "staticStrings", "options": {"strings": ["x"]}, "condition": [{"parameters": [0]}]}
            ]}
        """.trimIndent()))
        val matching = literal("")
        val wrongPosition = literal("")
        val otherClass = literal("")
        val function = literal("")
        project.phpFile("app/Policy.php",
            MethodReference("can", user(), listOf(matching)),
            MethodReference("can", user(), listOf(literal("a"), wrongPosition)),
            MethodReference("can", Variable("post", PhpType(setOf("\\App\\Post"))), listOf(otherClass)),
            FunctionReference("can", listOf(function)))

        // classFqn is written App\User, without the leading backslash that the variable's type
        // \App\User carries, so accepting matching needs the two forms to match.
        val pair = LaravelIdeaSettings.getInstance(project).dynamicConfig.completion.parameterCompletions.single()
        assertTrue(pair.accepts(matching))
        // Each is refused for its own reason: argument index 1 instead of 0, a receiver typed
        // \App\Post, and a function call, for which getPossibleClassFqn gives null.
        assertEquals(listOf(false, false, false), listOf(wrongPosition, otherClass, function).map { pair.accepts(it) })
        assertEquals(listOf("edit", "delete"), pair.variants(matching))
    }

    @Test
    fun `the places, the gate alias and the route completion reach their own lists`() {
        // The gate entry goes to arrayValueWithKeyCompletions and configKey to
        // arrayKeyCompletions, so only the view rule from the "completion" section lands in
        // parameterCompletions.
        val project = openProject(mapOf("ide.json" to """
            {"completions": [
               {"complete": "gate", "condition": [{"place": "arrayValueWithKey", "keys": ["ability"], "functionNames": ["authorize"]}]},
               {"complete": "configKey", "condition": [{"place": "arrayKey", "newClassFqn": ["\\App\\Settings"]}]}
             ],
             "completion": {"view": [{"functionNames": ["page"], "parameters": [1]}]},
             "auth": {"additionalGates": ["publish"]}}
        """.trimIndent(), "resources/views/admin/users.blade.php" to "", "resources/views/notes.txt" to ""))
        val inArray = literal("")
        val secondArgument = literal("")
        project.phpFile("routes/web.php", FunctionReference("authorize", listOf(inArray)), FunctionReference("page", listOf(literal("a"), secondArgument)))
        val completion = LaravelIdeaSettings.getInstance(project).dynamicConfig.completion

        val gate = completion.arrayValueWithKeyCompletions.single()
        assertTrue(gate.keyCondition.accept("ability") && !gate.keyCondition.accept("other"))
        // The project defines no gates, so the only variant is publish from auth.additionalGates.
        assertEquals(listOf("publish"), gate.pair.variants(inArray))
        assertEquals(1, completion.arrayKeyCompletions.size)
        val view = completion.parameterCompletions.single()
        assertTrue(view.accepts(secondArgument))
        // admin/users.blade.php becomes admin.users with the slash as a dot, while notes.txt, not
        // a Blade file, is left out.
        assertEquals(listOf("admin.users"), view.variants(secondArgument))
    }

    @Test
    fun `class fields are filtered by the modifiers the entry names, in any case`() {
        // The modifier names are capitalised differently from PHP's keywords, and the test expects
        // them to match in any case.
        val project = openProject(mapOf("ide.json" to """
            {"completions": [
              {"complete": "classFields", "options": {"fieldsFilter": {"modifier": ["Private"]}}, "condition": [{"methodNames": ["only"]}]},
              {"complete": "classFields", "options": {"fieldsFilter": {"modifier": ["Public", "Private"], "fetch": "all"}}, "condition": [{"methodNames": ["except"]}]}
            ]}
        """.trimIndent()))
        val own = literal("")
        val all = literal("")
        project.phpFile("app/User.php",
            PhpClass("\\App\\Model", listOf(Field("inherited"))),
            PhpClass("\\App\\User", listOf(Field("name"), Field("secret", PhpModifier.PRIVATE), Field("kind", PhpModifier.PROTECTED),
                                           Field("TABLE", PhpModifier.PRIVATE, literal("users"), isConstant = true)), superFQN = "\\App\\Model"),
            MethodReference("only", user(), listOf(own)),
            MethodReference("except", user(), listOf(all)))

        // Both entries are reference kinds, so they land in references.parameterCompletions, and
        // the destructuring relies on their ide.json order.
        val (privateOnly, publicOrPrivate) = LaravelIdeaSettings.getInstance(project).dynamicConfig.references.parameterCompletions
        fun CompletionPair<StringReferences>.variants(literal: PsiElement) = completion.getVariants(CompletionContext(literal)).map { it.lookupString }
        // Only secret qualifies: kind is protected, TABLE is a constant, and inherited comes from
        // \App\Model, which is left out without fetch all.
        assertEquals(listOf("secret"), privateOnly.variants(own))
        // With fetch all, the public inherited field from \App\Model is added after the class's
        // own public and private fields.
        assertEquals(listOf("name", "secret", "inherited"), publicOrPrivate.variants(all))
    }

    @Test
    fun `a new of a class given by a variable offers no class fields`() {
        val project = openProject(mapOf("ide.json" to """
            {"completions": [{"complete": "classFields", "condition": [{"newClassNames": ["User"]}]}]}
        """.trimIndent()))
        val byVariable = literal("")
        project.phpFile("app/Make.php", PhpClass("\\App\\User", listOf(Field("name"))), NewExpression(Variable("class"), listOf(byVariable)))

        // The new takes its class from a variable, so NewExpression has no ClassReference and
        // getPossibleClassFqn gives an empty list. That is why User's field name must not be
        // offered.
        val completion = LaravelIdeaSettings.getInstance(project).dynamicConfig.references.parameterCompletions.single().completion
        assertEquals(emptyList<String>(), completion.getVariants(CompletionContext(byVariable)).map { it.lookupString })
    }
}
