// Stand-in for the PHP support's class (or interface or trait) element: `class Name extends Base {`, its fields
// and methods, `}`. Its parent class is found by name through the project's PhpIndex.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement
import com.jetbrains.php.PhpIndex

class PhpClass(
  val fqn: String,
  members: List<PsiElement> = emptyList(),
  val isInterface: Boolean = false,
  val superFQN: String? = null,
  /** The traits the class uses, by FQN. */
  val traitNames: List<String> = emptyList(),
) : PsiElementBase("", listOf(LeafPsiElement((if (isInterface) "interface " else "class ") + fqn.substringAfterLast('\\') +
                                             (superFQN?.let { " extends $it" } ?: "") + " {\n" +
                                             traitNames.joinToString("") { "use $it;\n" })) +
                       members + LeafPsiElement("}\n")) {
  val name: String get() = fqn.substringAfterLast('\\')

  val superClass: PhpClass? get() = superFQN?.let { PhpIndex.getInstance(project).getAnyByFQN(it).firstOrNull() }

  val ownFields: Array<Field> get() = children.filterIsInstance<Field>().toTypedArray()

  /** Own fields, then the inherited ones. */
  val fields: Collection<Field> get() = ownFields.toList() + superClass?.fields.orEmpty()

  val methods: Collection<Method> get() = children.filterIsInstance<Method>() + superClass?.methods.orEmpty()

  fun findFieldByName(name: String, findConstant: Boolean): Field? =
    fields.firstOrNull { it.name == name && it.isConstant == findConstant }
}
