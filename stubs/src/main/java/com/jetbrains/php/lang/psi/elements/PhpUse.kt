// Stand-in for the PHP support's import of a class, `use App\Models\User;` or `use App\Models\User as Member;`.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.impl.PsiElementBase

class PhpUse(fqn: String, alias: String? = null) : PsiElementBase("use ${fqn.trimStart('\\')}${alias?.let { " as $it" } ?: ""};\n") {
  val fqn: String = "\\" + fqn.trimStart('\\')
  val aliasName: String? = alias

  /** The name under which the file writes the class: its alias, or its last part. */
  val name: String get() = aliasName ?: fqn.substringAfterLast('\\')
}
