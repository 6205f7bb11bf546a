// Stand-in for the PHP support's type of an expression: the set of type names it may have (classes as FQNs).
package com.jetbrains.php.lang.psi.resolve.types

data class PhpType(val types: Set<String>) {
  /** The type as PHP writes it, e.g. "\App\User|null". */
  override fun toString() = types.joinToString("|")
}
