// Stand-in for the Blade support's injection info: the PHP code put before and after a directive's argument,
// so that the argument is read as PHP.
package com.jetbrains.php.blade.injection

data class BladeInjectionInfo(val prefix: String, val suffix: String) {
  companion object {
    @JvmStatic
    fun createForDirective(prefix: String, suffix: String): BladeInjectionInfo = BladeInjectionInfo(prefix, suffix)
  }
}
