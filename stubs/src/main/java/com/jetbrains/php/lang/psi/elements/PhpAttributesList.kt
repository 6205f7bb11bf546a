// Stand-in for the PHP support's attributes of a declaration, e.g. `#[Scope]` on the line before a method.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.impl.PsiElementBase

class PhpAttributesList(text: String) : PsiElementBase(text.trimEnd() + "\n")
