// Stand-in for the host IDE platform's range of a text: from its start offset up to (not including) its end offset.
package com.intellij.openapi.util

/**
 * No check that startOffset is at most endOffset, which the platform's TextRange asserts.
 */
data class TextRange(val startOffset: Int, val endOffset: Int)
