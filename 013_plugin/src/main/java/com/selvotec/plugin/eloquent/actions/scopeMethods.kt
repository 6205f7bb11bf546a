package com.selvotec.plugin.eloquent.actions

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile
import com.intellij.psi.util.PsiTreeUtil
import com.intellij.util.IncorrectOperationException
import com.jetbrains.php.lang.psi.PhpPsiElementFactory
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.PhpAttributesList
import com.jetbrains.php.lang.psi.elements.PhpModifierList
import com.selvotec.plugin.eloquent.EloquentSpecificClasses
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.helpers.UseClassInserter
import com.ssss4d.plugin_pack.strings.decapitalize

/** The scope method (a non-private `scopeX` method) that the caret is in. */
fun getScopeMethod(project: Project, editor: Editor?, file: PsiFile?): Method? {
    if (editor == null || file == null || LaravelIdeaSettings.getInstance(project).disabled()) return null
    val method = PsiTreeUtil.getParentOfType(file.findElementAt(editor.caretModel.offset), Method::class.java) ?: return null
    // Private methods are left out. The name "scope" alone passes here, and convertScopeMethod
    // refuses it.
    return method.takeIf { !it.modifier.isPrivate && it.name.startsWith("scope") }
}

/**
 * Turns the scope method `scopeActive` into `#[Scope] protected function active`: the framework calls such a method
 * as the scope `active` (it must not be public, or a static call would reach it instead of the scope).
 */
fun Project.convertScopeMethod(method: Method) {
    val phpClass = method.containingClass ?: throw IncorrectOperationException("${method.name}() is in no class")
    // "scopeActive" becomes "active". "scope" alone gives "" and is refused below.
    val name = method.name.removePrefix("scope").decapitalize()
    if (name.isEmpty()) throw IncorrectOperationException("${method.name}() names no scope")
    // Case is ignored, as in PHP method names, so an existing "Active()" also blocks the rename.
    if (phpClass.ownMethods.any { it.name.equals(name, ignoreCase = true) }) {
        throw IncorrectOperationException("${phpClass.name} already has a method $name()")
    }
    val attribute = UseClassInserter(method).insertFqn(EloquentSpecificClasses.SCOPE_ATTRIBUTE)
    // Added before the method's first child, so the attribute comes ahead of the modifiers. It
    // uses the name that insertFqn returns.
    method.addBefore(PhpPsiElementFactory.createPhpPsiFromText(this, PhpAttributesList::class.java, "#[$attribute]"), method.firstChild)
    if (method.modifier.isPublic) {
        // Only the modifier list of the parsed dummy method is kept; its name and body are
        // discarded.
        method.modifierList.replace(PhpPsiElementFactory.createPhpPsiFromText(this, PhpModifierList::class.java, "protected function f() {}"))
    }
    method.setName(name)
}
