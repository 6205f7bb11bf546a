// Stand-in for the PHP support's parameter of a function or method.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.impl.PsiElementBase

class Parameter(val name: String, text: String = "\$$name") : PsiElementBase(text)
