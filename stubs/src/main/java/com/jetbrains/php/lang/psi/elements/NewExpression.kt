// Stand-in for the PHP support's `new` expression: `new`, the class reference, the arguments.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement

class NewExpression(classReference: ClassReference, arguments: List<PsiElement>) :
  PsiElementBase("", listOf(LeafPsiElement("new "), classReference, LeafPsiElement("("), ParameterList(arguments), LeafPsiElement(")"))) {
  val classReference: ClassReference get() = children.filterIsInstance<ClassReference>().first()
}
