// Stand-in for the host IDE platform's completion items: an item is the string it inserts.
package com.intellij.codeInsight.lookup

abstract class LookupElement {
  abstract val lookupString: String

  override fun toString() = lookupString
}

class LookupElementBuilder private constructor(override val lookupString: String) : LookupElement() {
  companion object {
    @JvmStatic
    fun create(lookupString: String): LookupElementBuilder = LookupElementBuilder(lookupString)
  }
}
