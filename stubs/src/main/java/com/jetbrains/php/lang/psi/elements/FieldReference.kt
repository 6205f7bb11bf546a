// Stand-in for the PHP support's reference to a field of an object, e.g. `$this->cache`.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement

class FieldReference(classReference: PsiElement, name: String) :
  PsiElementBase("", listOf(classReference, LeafPsiElement("->"), LeafPsiElement(name))), PhpReference
