/*
 * Checks LaravelCodeGeneration's helpers: quoting literals for either quote preference,
 * return-type strings per configured PHP version, and remembered values that are forgotten once
 * they equal their default. The last test drives BaseInClassGenerationAction.update through an
 * AnActionEvent built from a DataMap. It reads isEnabledAndVisible to see where the action is
 * shown.
 */
package com.selvotec.plugin.generation

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataMap
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.editor.impl.DocumentImpl
import com.intellij.psi.PsiElement
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.actions.BaseInClassGenerationAction
import com.selvotec.plugin.generation.actions.CodeGenerationFetch
import com.selvotec.plugin.generation.models.settings.customGenerations.CustomGeneration
import com.selvotec.plugin.openProject
import com.selvotec.plugin.phpFile
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class LaravelCodeGenerationTest {
    @Test
    fun `literals are quoted and escaped for the preferred quote`() {
        val generation = LaravelCodeGeneration()
        // The raw text is two single quotes, a backslash, " it's ", then "$x" in double quotes.
        // With single quotes, makeLiteral escapes each ' and doubles the backslash.
        // makeStringLiteralString escapes the quotes but leaves the backslash single.
        val text = "''\\ it's \"\$x\""
        assertEquals("'\\'\\'\\\\ it\\'s \"\$x\"'", generation.makeLiteral(text))
        assertEquals("'\\'\\'\\ it\\'s \"\$x\"'", generation.makeStringLiteralString(text))

        generation.preferredQuote = "\""
        // With double quotes, makeLiteral doubles the backslash and escapes both the " characters
        // and $. makeStringLiteralString escapes only the " characters.
        assertEquals("\"''\\\\ it's \\\"\\\$x\\\"\"", generation.makeLiteral(text))
        assertEquals("\"''\\ it's \\\"\$x\\\"\"", generation.makeStringLiteralString(text))
    }

    @Test
    fun `types are generated as far as the PHP version allows`() {
        val generation = LaravelCodeGeneration()
        // With no version set, every return-type string is empty.
        assertEquals(listOf("", ""), listOf(generation.getReturnString("User"), generation.voidReturnString))
        generation.changePhpVersion(704)
        // At 704 class and void return types are written but mixed is not, and constructor
        // property promotion is off. At 800 ": mixed" appears and promotion is on.
        assertEquals(listOf(": User", ": void", ""), listOf(generation.getReturnString("User"), generation.voidReturnString, generation.mixedReturnString))
        assertEquals(false, generation.useConstructorPropertyPromotion())
        generation.changePhpVersion(800)
        assertEquals(listOf(": mixed", "true"), listOf(generation.mixedReturnString, generation.useConstructorPropertyPromotion().toString()))
    }

    @Test
    fun `a remembered value equal to its default is forgotten`() {
        val generation = LaravelCodeGeneration()
        // The third argument is the default. A value different from it, App\Jobs, is stored and
        // returned by the getter.
        generation.setGenerationStringValue("namespace", "App\\Jobs", "App")
        generation.setGenerationBooleanValue("queued", true, false)
        assertEquals(listOf("App\\Jobs", "true"), listOf(generation.getGenerationStringValue("namespace", "App"), generation.getGenerationBooleanValue("queued", false).toString()))
        generation.setGenerationStringValue("namespace", "App", "App")
        generation.setGenerationBooleanValue("queued", false, false)
        // After being set back to their defaults, both values are forgotten. The getters therefore
        // return the defaults passed now, "Other" and true, not what was stored before.
        assertEquals(listOf("Other", "true"), listOf(generation.getGenerationStringValue("namespace", "Other"), generation.getGenerationBooleanValue("queued", true).toString()))
    }

    @Test
    fun `an in-class generation is offered in a PHP class, on it or on a child of it, where the plugin is enabled`() {
        val project = openProject(emptyMap())
        val method = Method("handle")
        val phpClass = PhpClass("\\App\\Jobs\\Send", listOf(method))
        val file = project.phpFile("app/Jobs/Send.php", phpClass)
        // Availability is limited to a class named Send, and no handler is supplied.
        val action = object : BaseInClassGenerationAction() {
            override val settingsFetch = CodeGenerationFetch { CustomGeneration().createGeneration() }
            override fun getPhpClassAvailability(phpClass: PhpClass, settings: LaravelIdeaSettings) = phpClass.name == "Send"
            override fun getHandler(dataContext: DataContext) = null
        }
        // The editor works on a separate document holding a copy of the file text.
        val editor = EditorFactory.getInstance().createEditor(DocumentImpl(file.text, false), project)
        // Builds an event carrying the editor, the file and the element, runs update, and reports
        // whether the action ends up enabled and visible.
        fun availableOn(element: PsiElement) =
            AnActionEvent(DataMap(mapOf(CommonDataKeys.EDITOR to editor, CommonDataKeys.PSI_FILE to file, CommonDataKeys.PSI_ELEMENT to element)))
                .also { action.update(it) }.presentation.isEnabledAndVisible

        assertEquals(listOf(true, true), listOf(availableOn(phpClass), availableOn(method)))
        // The method's first child element does not get the action.
        assertEquals(false, availableOn(method.children.first()))
        // Turning the plugin off hides the action even on the class itself.
        LaravelIdeaSettings.getInstance(project).pluginEnabled = false
        assertEquals(false, availableOn(phpClass))
    }
}
