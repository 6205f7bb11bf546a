// Stand-in for the PHP support's element that has a type.
package com.jetbrains.php.lang.psi.elements

import com.jetbrains.php.lang.psi.resolve.types.PhpType

interface PhpTypedElement {
  val type: PhpType
}
