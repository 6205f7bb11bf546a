package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.RangeHighlighter

/** Walks highlighters in the order of their start offsets. */
interface THighlighterIterator<T> {
  fun atEnd(): Boolean
  fun advance()
  val start: Int
  val end: Int
  val current: T
  val textAttributesKeys: Array<TextAttributesKey>?
  fun dispose()
}

/** Walks range highlighters (of a markup model) by start offset, then end offset. */
class RangeHighlighterIterator(highlighters: Collection<RangeHighlighter>) : THighlighterIterator<RangeHighlighter> {
  /**
   * Sorted once into a copy, so later changes to the collection are not seen; on equal starts the
   * shorter range comes first.
   */
  private val sorted = highlighters.sortedWith(compareBy({ it.startOffset }, { it.endOffset }))
  private var index = 0

  override fun atEnd(): Boolean = index >= sorted.size

  override fun advance() {
    index++
  }

  /**
   * Throws once atEnd is true; check atEnd before reading current, start, end or the keys.
   */
  override val current: RangeHighlighter
    get() = sorted[index]
  override val start: Int
    get() = current.startOffset
  override val end: Int
    get() = current.endOffset
  override val textAttributesKeys: Array<TextAttributesKey>?
    get() = current.textAttributesKeys

  /**
   * Only moves to the end, so atEnd is true afterwards.
   */
  override fun dispose() {
    index = sorted.size
  }
}
