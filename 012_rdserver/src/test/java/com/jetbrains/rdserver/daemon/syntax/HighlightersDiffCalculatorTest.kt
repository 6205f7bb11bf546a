/*
 * Checks calculateDiff on two highlighter sets given in start-offset order. A highlighter with the
 * same range and key in both sets is kept. A changed key at the same range counts as a removal
 * plus an addition. Both results keep their input order.
 */
package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.RangeHighlighterImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class HighlightersDiffCalculatorTest {
  private val keyword = TextAttributesKey.createTextAttributesKey("TEST_KEYWORD", null)
  private val string = TextAttributesKey.createTextAttributesKey("TEST_STRING", null)

  private fun highlighter(start: Int, end: Int, key: TextAttributesKey) =
    RangeHighlighterImpl(start, end).apply { textAttributesKeys = arrayOf(key) }

  @Test
  fun `the diff removes what changed and adds only what is new`() {
    val kept = highlighter(5, 6, keyword)
    val recoloured = highlighter(20, 30, keyword)
    val gone = highlighter(40, 41, string)
    val old = listOf(kept, recoloured, gone)

    val keptAgain = highlighter(5, 6, keyword)
    // Encloses kept but is new, so it is added without disturbing kept.
    val enclosing = highlighter(0, 10, string)
    val recolouredNew = highlighter(20, 30, string)
    val added = highlighter(50, 55, keyword)
    val new = listOf(enclosing, keptAgain, recolouredNew, added)

    // Expected: remove 20-30 keyword and 40-41 string; add 0-10, 20-30 string and 50-55.
    val (toRemove, toAdd) = calculateDiff(RangeHighlighterIterator(old), RangeHighlighterIterator(new))
    assertEquals(listOf(recoloured, gone), toRemove)
    assertEquals(listOf(enclosing, recolouredNew, added), toAdd)
  }
}
