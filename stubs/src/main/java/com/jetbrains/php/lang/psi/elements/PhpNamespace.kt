// Stand-in for the PHP support's namespace statement, `namespace App\Models;`: the classes of its file are in it.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.impl.PsiElementBase

class PhpNamespace(name: String) : PsiElementBase("namespace ${name.trim('\\')};\n\n") {
  /** "\App\Models". */
  val fqn: String get() = "\\" + text.removePrefix("namespace ").substringBefore(';').trim('\\')
}
