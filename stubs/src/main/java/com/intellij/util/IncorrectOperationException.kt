// Stand-in for the host IDE platform's failure of a code edit.
package com.intellij.util

open class IncorrectOperationException(message: String? = null) : RuntimeException(message)
