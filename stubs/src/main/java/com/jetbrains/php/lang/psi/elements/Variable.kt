// Stand-in for the PHP support's variable, with the type known for it.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.impl.PsiElementBase
import com.jetbrains.php.lang.psi.resolve.types.PhpType

class Variable(name: String, override val type: PhpType = PhpType(emptySet())) : PsiElementBase("\$$name"), PhpTypedElement
