/*
 * Runs the class-directive intention on a Blade file with two class attributes. It is tried first
 * against an older framework version in composer.lock, then after the lock is rewritten on disk,
 * and the test checks the resulting markup and caret position.
 */
package com.selvotec.plugin.css

import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.psi.impl.source.tree.LeafPsiElement
import com.intellij.psi.xml.XmlAttribute
import com.jetbrains.php.blade.psi.BladeFileImpl
import com.selvotec.plugin.css.actions.ConvertCssClassesToClassDirectiveCallAction
import com.selvotec.plugin.editorAt
import com.selvotec.plugin.intention
import com.selvotec.plugin.openProject
import com.selvotec.plugin.runOn
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.File

class ClassDirectiveTest {
    /**
     * A minimal composer.lock that names only the framework package, at the given version.
     */
    private fun lock(version: String) = """{"packages": [{"name": "laravel/framework", "version": "$version"}]}"""

    @Test
    fun `the classes of a class attribute become a class directive, where the framework has it`() {
        val project = openProject(mapOf("composer.lock" to lock("v8.40.0"), "resources/views/page.blade.php" to ""))
        val file = BladeFileImpl(project, LocalFileSystem.getInstance().findFileByPath("${project.basePath}/resources/views/page.blade.php")!!, listOf(
            LeafPsiElement("<main>\n    <div "), XmlAttribute("class", "p-4  text-lg"), LeafPsiElement(">\n    <p "), XmlAttribute("class", "lead"),
            LeafPsiElement("></p>\n</main>\n")))
        val intention = intention<ConvertCssClassesToClassDirectiveCallAction>()

        // With v8.40.0 locked, the intention is not offered.
        assertFalse(intention.runOn(file.editorAt("p-4"), file))
        // The lock is rewritten inside the same open project; the checks below expect the new
        // version to be picked up.
        File(project.basePath, "composer.lock").writeText(lock("v10.48.4"))
        // Even after the rewrite, a class attribute holding only "lead" does not get the
        // intention.
        assertFalse(intention.runOn(file.editorAt("lead"), file))
        val editor = file.editorAt("p-4")
        assertTrue(intention.runOn(editor, file))
        // The two classes, split at the double space without producing an empty entry, become one
        // quoted item per line. The other attribute is unchanged.
        assertEquals("<main>\n    <div @class([\n        'p-4',\n        'text-lg',\n    ])>\n    <p class=\"lead\"></p>\n</main>\n", editor.document.text)
        // The caret ends right after the opening "@class([".
        assertEquals("<main>\n    <div @class([".length, editor.caretModel.offset)
    }
}
