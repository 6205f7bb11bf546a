// Stand-in for the PHP support's member modifier: its visibility.
package com.jetbrains.php.lang.psi.elements

enum class PhpModifier {
  PUBLIC, PROTECTED, PRIVATE;

  val isPublic: Boolean get() = this == PUBLIC
  val isProtected: Boolean get() = this == PROTECTED
  val isPrivate: Boolean get() = this == PRIVATE
}
