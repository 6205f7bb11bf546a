/*
 * Offers an intention that rewrites a root facade alias found in the configured alias map into a
 * reference to its canonical facade class. invoke inserts the canonical name through
 * UseClassInserter for the enclosing method. It then replaces every class reference in that method
 * whose FQN equals the alias at the caret.
 */
package com.selvotec.plugin.extension.intentions.convert_facades

import com.intellij.codeInsight.intention.HighPriorityAction
import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Iconable
import com.intellij.psi.PsiFile
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.PhpPsiElementFactory
import com.jetbrains.php.lang.psi.elements.ClassReference
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.selvotec.plugin.common.classNames.toFqn
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.helpers.UseClassInserter
import icons.LaravelIcons
import javax.swing.Icon

class ConvertRootFacadeCallIntention : IntentionAction, HighPriorityAction, Iconable {
    override fun getText(): String {
        return "Convert Facade alias to Facade call"
    }

    override fun getFamilyName(): String {
        return "Convert Facade alias to Facade call"
    }

    override fun getIcon(flags: Int): Icon = LaravelIcons.laravel

    override fun startInWriteAction(): Boolean = true

    override fun isAvailable(project: Project, editor: Editor?, file: PsiFile?): Boolean {
        val element = getFacadeAliasElement(editor, file) ?: return false
        // Availability depends only on the alias map having an entry for the caret reference's
        // FQN. invoke additionally needs an enclosing method.
        return LaravelIdeaSettings.getInstance(project).facades.aliases[element.fqn] != null
    }

    override fun invoke(project: Project, editor: Editor?, file: PsiFile?) {
        val element = getFacadeAliasElement(editor, file) ?: return
        val settings = LaravelIdeaSettings.getInstance(project)
        val aliasCanonicalName = settings.facades.aliases[element.fqn] ?: return
        val method = PsiTreeUtil.getParentOfType(element, Method::class.java) ?: return
        val aliasFqn = element.fqn
        // insertFqn returns the name to write for the canonical class, and one reference built
        // from it serves every replacement.
        val classReference = PhpPsiElementFactory.createClassReference(
            project,
            UseClassInserter(method).insertFqn(aliasCanonicalName.toFqn())
        )
        // With alias \Cache used as Cache::get and Cache::put in the method, both references are
        // replaced. Uses outside this method are left unchanged.
        PsiTreeUtil.collectElementsOfType(method, ClassReference::class.java)
            .asSequence()
            .filter { it.fqn == aliasFqn }
            .forEach {
                it.replace(classReference)
            }
    }

    /**
     * A caret on a static call yields the call's class reference child, and a caret on a bare
     * class reference yields that reference. Any other parent yields null, so the intention stays
     * unavailable.
     */
    private fun getFacadeAliasElement(editor: Editor?, file: PsiFile?): ClassReference? {
        if (editor == null || file == null) return null
        val offset = editor.caretModel.offset
        val elementAt = file.findElementAt(offset) ?: return null
        val parent = elementAt.parent ?: return null
        return when(parent) {
            is MethodReference -> PsiTreeUtil.getChildOfType(parent, ClassReference::class.java)
            is ClassReference -> parent
            else -> null
        }
    }
}
