// Stand-in for the PHP support's `new` expression: `new`, the class reference, the arguments. The class may be given
// otherwise (a variable, an anonymous class), and then there is no class reference.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement

class NewExpression(classReference: PsiElement, arguments: List<PsiElement>) :
  PsiElementBase("", listOf(LeafPsiElement("new "), classReference, LeafPsiElement("("), ParameterList(arguments), LeafPsiElement(")"))) {
  val classReference: ClassReference? get() = children.filterIsInstance<ClassReference>().firstOrNull()
}
