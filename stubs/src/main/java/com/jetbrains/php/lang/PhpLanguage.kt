// Stand-in for the PHP support's language.
package com.jetbrains.php.lang

import com.intellij.lang.Language

class PhpLanguage private constructor() : Language("PHP") {
  companion object {
    @JvmField
    val INSTANCE = PhpLanguage()
  }
}
