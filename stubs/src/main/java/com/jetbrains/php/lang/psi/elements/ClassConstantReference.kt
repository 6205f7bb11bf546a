// Stand-in for the PHP support's reference to a class constant, e.g. `Post::class`: the class reference is its first child.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement

class ClassConstantReference(classReference: PsiElement, val name: String) :
  PsiElementBase("", listOf(classReference, LeafPsiElement("::$name"))), PhpReference {
  val classReference: PsiElement get() = children.first()
}
