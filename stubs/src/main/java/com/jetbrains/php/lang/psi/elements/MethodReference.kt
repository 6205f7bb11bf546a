// Stand-in for the PHP support's call of a method, e.g. `$user->can('edit')` or `Route::get(...)`: the object
// or class it is called on is its first child.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.PsiElement
import com.intellij.psi.impl.source.tree.LeafPsiElement

class MethodReference(name: String, classReference: PsiElement, arguments: List<PsiElement>, val isStatic: Boolean = false) :
  FunctionReference(name, arguments, name, listOf(classReference, LeafPsiElement(if (isStatic) "::" else "->"))) {
  val classReference: PsiElement get() = children.first()
}
