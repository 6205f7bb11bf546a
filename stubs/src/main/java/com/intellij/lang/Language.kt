// Stand-in for the host IDE platform's language of a file.
package com.intellij.lang

open class Language(val id: String)
