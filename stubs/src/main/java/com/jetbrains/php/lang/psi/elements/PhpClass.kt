// Stand-in for the PHP support's class (or interface or trait) element: `class Name extends Base implements A, B {`,
// its fields and methods, `}`. The names of its parent class and interfaces are resolved in its file (see
// resolveClassName), the classes found through the project's PhpIndex.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement
import com.jetbrains.php.PhpIndex
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.psi.elements.impl.PhpPsiElementImpl
import com.jetbrains.php.lang.psi.resolveClassName

class PhpClass(
  val fqn: String,
  members: List<PsiElement> = emptyList(),
  val isInterface: Boolean = false,
  superFQN: String? = null,
  /** The traits the class uses, by FQN. */
  val traitNames: List<String> = emptyList(),
  /** The interfaces the class implements, by name. */
  private val interfaceNames: List<String> = emptyList(),
) : PsiElementBase("", listOf(LeafPsiElement((if (isInterface) "interface " else "class ") + fqn.substringAfterLast('\\') +
                                             (superFQN?.let { " extends $it" } ?: "") +
                                             interfaceNames.joinToString(", ", " implements ").takeIf { interfaceNames.isNotEmpty() }.orEmpty() + " "),
                                PhpPsiElementImpl(PhpTokenTypes.chLBRACE, LeafPsiElement("{\n")), LeafPsiElement(traitNames.joinToString("") { "use $it;\n" })) +
                       members + LeafPsiElement("}\n")) {
  private val superName = superFQN

  val name: String get() = fqn.substringAfterLast('\\')

  /** The FQN of the class it extends. */
  val superFQN: String? get() = superName?.let { resolveClassName(this, it) }

  val superClass: PhpClass? get() = superFQN?.let { PhpIndex.getInstance(project).getAnyByFQN(it).firstOrNull() }

  /** The interfaces it implements, as the project's index finds them. */
  val implementedInterfaces: List<PhpClass>
    get() = interfaceNames.flatMap { PhpIndex.getInstance(project).getAnyByFQN(resolveClassName(this, it)) }

  val ownFields: Array<Field> get() = children.filterIsInstance<Field>().toTypedArray()

  /** Own fields, then the inherited ones. */
  val fields: Collection<Field> get() = ownFields.toList() + superClass?.fields.orEmpty()

  val methods: Collection<Method> get() = children.filterIsInstance<Method>() + superClass?.methods.orEmpty()

  val ownMethods: Array<Method>
    @JvmName("ownMethodArray") get() = children.filterIsInstance<Method>().toTypedArray()

  fun getOwnMethods(): Array<Method> = ownMethods

  fun findFieldByName(name: String, findConstant: Boolean): Field? =
    fields.firstOrNull { it.name == name && it.isConstant == findConstant }
}
