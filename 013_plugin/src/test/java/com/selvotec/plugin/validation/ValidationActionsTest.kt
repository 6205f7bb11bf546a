/*
 * Exercises the validation rule actions inside a form request built by formRequest. Two intentions
 * turn pipe-separated rule strings into arrays, either the one at the caret or all of them. A
 * registered action adds the fields of a user-picked model that the rules array doesn't cover yet.
 * Tests place the caret with editorAt, run intentions with runOn, or call update and
 * actionPerformed on an AnActionEvent. They then read back the text of the single return
 * statement. noUser clears the popup answer after each test.
 */
package com.selvotec.plugin.validation

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataMap
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.intellij.psi.PsiElement
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.elements.ArrayCreationExpression
import com.jetbrains.php.lang.psi.elements.Field
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.jetbrains.php.lang.psi.elements.PhpModifier
import com.jetbrains.php.lang.psi.elements.PhpReturn
import com.selvotec.plugin.array
import com.selvotec.plugin.editorAt
import com.selvotec.plugin.intention
import com.selvotec.plugin.literal
import com.selvotec.plugin.openProject
import com.selvotec.plugin.phpFile
import com.selvotec.plugin.phpHead
import com.selvotec.plugin.runOn
import com.selvotec.plugin.validation.actions.MakeAllArrayFromValidationStringAction
import com.selvotec.plugin.validation.actions.MakeArrayFromValidationStringAction
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ValidationActionsTest {
    /**
     * Returns the file head followed by StorePostRequest, which extends FormRequest. Its rules
     * method returns the given array, and any extra members follow rules.
     */
    private fun formRequest(rules: ArrayCreationExpression, vararg members: PsiElement) = arrayOf(*phpHead("App\\Http\\Requests", "Illuminate\\Foundation\\Http\\FormRequest"),
        PhpClass("\\App\\Http\\Requests\\StorePostRequest", listOf(Method("rules", body = listOf(PhpReturn(rules))), *members), superFQN = "FormRequest"))

    @AfterEach
    fun noUser() {
        JBPopupFactory.user = { null }
    }

    @Test
    fun `rule strings of a validation array become arrays, the one at the caret or all`() {
        val project = openProject(emptyMap())
        val file = project.phpFile("app/Http/Requests/StorePostRequest.php", *formRequest(
            array("title" to literal("required|max:255"), "body" to literal("string|nullable"), "tags" to array(literal("array"))),
            Field("messages", PhpModifier.PROTECTED, array("title" to literal("a|b")))))
        val one = intention<MakeArrayFromValidationStringAction>()
        val all = intention<MakeAllArrayFromValidationStringAction>()

        // Neither a rule key nor a pipe string in the $messages field, which lies outside rules,
        // gets the intention.
        assertFalse(one.runOn(file.editorAt("'title' =>"), file))
        assertFalse(one.runOn(file.editorAt("'a|b'"), file))
        // The caret offset equals the literal's length, so it sits just past the
        // 'required|max:255' string. Only the title rule is split.
        assertTrue(one.runOn(file.editorAt("'required|max:255'", "'required|max:255'".length), file))
        fun rules() = PsiTreeUtil.collectElementsOfType(file, PhpReturn::class.java).single().text
        assertEquals("return ['title' => ['required', 'max:255'], 'body' => 'string|nullable', 'tags' => ['array']];\n", rules())
        // The caret is on body, but the all-variant converts every remaining string rule. title
        // and tags are already arrays and stay as they are.
        assertTrue(all.runOn(file.editorAt("'string|nullable'", "'string|nullable'".length), file))
        assertEquals("return ['title' => ['required', 'max:255'], 'body' => ['string', 'nullable'], 'tags' => ['array']];\n", rules())
    }

    @Test
    fun `a validation array gets the fields of the model the user picks that it doesn't validate yet`() {
        val project = openProject(emptyMap())
        project.phpFile("app/Models/Post.php", *phpHead("App\\Models", "Illuminate\\Database\\Eloquent\\Model"),
            PhpClass("\\App\\Models\\Post", listOf(Field("fillable", PhpModifier.PROTECTED, array(literal("title"), literal("body"))),
                                                   Field("appends", PhpModifier.PROTECTED, array(literal("excerpt")))), superFQN = "Model"))
        val rules = array("title" to literal("required"))
        val file = project.phpFile("app/Http/Requests/StorePostRequest.php", *formRequest(rules))
        // Looked up by id, so the action must be registered under
        // LaravelCreateEloquentFieldsForValidation.
        val action = ActionManager.getInstance().getAction("LaravelCreateEloquentFieldsForValidation")!!
        fun event(element: PsiElement) = AnActionEvent(DataMap(mapOf(CommonDataKeys.PROJECT to project, CommonDataKeys.EDITOR to file.editorAt("["),
                                                                     CommonDataKeys.PSI_FILE to file, CommonDataKeys.PSI_ELEMENT to element)))
            .also { action.update(it) }
        var offered = emptyList<String>()
        // Records the offered classes and picks the index of Post among them.
        JBPopupFactory.user = { items -> offered = items; items.indexOf("\\App\\Models\\Post") }

        // An array in an unrelated file that is not a form request does not enable the action.
        assertFalse(event(PsiTreeUtil.collectElementsOfType(project.phpFile("app/Other.php", array(literal("x"))), ArrayCreationExpression::class.java).single())
                        .presentation.isEnabledAndVisible)
        val event = event(rules)
        assertTrue(event.presentation.isEnabledAndVisible)
        action.actionPerformed(event)
        assertEquals(listOf("\\App\\Models\\Post"), offered)
        // Post's fillable lists title and body. title is already validated, so only 'body' => ''
        // is added, and the appends entry excerpt is not added.
        assertEquals("return ['title' => 'required', 'body' => ''];\n", PsiTreeUtil.collectElementsOfType(file, PhpReturn::class.java).single().text)
    }
}
