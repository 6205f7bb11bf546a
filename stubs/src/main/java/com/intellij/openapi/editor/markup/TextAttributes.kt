// Stand-in for the host IDE platform's text attributes (colours and font style) and range highlighters.
package com.intellij.openapi.editor.markup

import com.intellij.openapi.util.UserDataHolder
import com.intellij.openapi.util.UserDataHolderBase
import java.awt.Color

data class TextAttributes(val foregroundColor: Color?, val backgroundColor: Color?, val fontType: Int)

interface RangeHighlighter : UserDataHolder {
  val startOffset: Int
  val endOffset: Int
}

class RangeHighlighterImpl(override val startOffset: Int, override val endOffset: Int) : RangeHighlighter,
                                                                                          UserDataHolder by UserDataHolderBase()
