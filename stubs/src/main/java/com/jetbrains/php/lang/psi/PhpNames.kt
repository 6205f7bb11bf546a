// Stand-in for the PHP support's resolution of the class names that code writes: a name with a leading "\" is
// fully qualified, a name whose first part a `use` of the file imports is in the imported class or namespace, any
// other name is in the file's namespace (the root namespace for none).
package com.jetbrains.php.lang.psi

import com.intellij.psi.PsiElement
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.elements.PhpNamespace
import com.jetbrains.php.lang.psi.elements.PhpUse

/** PHP's own type names, which name no class. */
internal val PHP_BUILT_IN_TYPES = setOf("int", "float", "string", "bool", "array", "mixed", "void", "null", "callable", "iterable",
                                        "object", "false", "true", "never", "self", "static", "parent")

/** The FQN of the class that [name] names where [context] is. */
internal fun resolveClassName(context: PsiElement, name: String): String {
  if (name.startsWith("\\")) return name
  val file = context.containingFile
  val first = name.substringBefore('\\')
  PsiTreeUtil.collectElementsOfType(file, PhpUse::class.java).firstOrNull { it.name.equals(first, ignoreCase = true) }
    ?.let { return it.fqn + name.removePrefix(first) }
  return (PsiTreeUtil.collectElementsOfType(file, PhpNamespace::class.java).firstOrNull()?.fqn ?: "") + "\\" + name
}
