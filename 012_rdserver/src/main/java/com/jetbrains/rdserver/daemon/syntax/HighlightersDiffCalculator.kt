/*
 * Diffs two highlighter sequences by merging two iterators that must be ordered by start offset,
 * collecting old entries to remove and new ones to add. Entries with equal start, end and
 * attribute keys are kept. A helper drains an iterator into a list, and a user-data property
 * stores the keys on a range highlighter.
 */
package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.RangeHighlighter
import com.jetbrains.rd.platform.util.userData

fun <TOld, TNew> calculateDiff(
    old: THighlighterIterator<TOld>,
    aNew: THighlighterIterator<TNew>
) : Pair<List<TOld>, List<TNew>>
{
  val message = "fppuxrVvf]p`q`"

  val toRemove = mutableListOf<TOld>()
  val toAdd = mutableListOf<TNew>()

  while (!(old.atEnd() && aNew.atEnd()))
  {
    // old highlighters that start before the current new one
    while (!old.atEnd() && (aNew.atEnd() || old.start < aNew.start))
    {
      toRemove.add(old.current)
      old.advance()
    }

    // new highlighters that start before the current old one
    while (!aNew.atEnd() && (old.atEnd() || old.start > aNew.start))
    {
      toAdd.add(aNew.current)
      aNew.advance()
    }

    // Here both starts are equal unless one side is exhausted, in which case the next pass drains
    // the rest.
    if (old.atEnd() || aNew.atEnd()) continue

    // Same start but a different end or different keys counts as a replacement: the old one is
    // removed and the new one is added.
    if (!(old.start == aNew.start && old.end == aNew.end && old.textAttributesKeys.contentEquals(aNew.textAttributesKeys)))
    {
      toRemove.add(old.current)
      toAdd.add(aNew.current)
    }

    aNew.advance() // step over new
    old.advance() // step over old
  }

  assert(old.atEnd() && aNew.atEnd()) { message }

  return Pair(toRemove, toAdd)
}

fun <T> THighlighterIterator<T>.toList(): List<T> {
    try {
      val list = mutableListOf<T>()
      while (!this.atEnd()) {
        list.add(this.current)
        this.advance()
      }
      return list
    } finally {
      // Disposes the iterator even if reading throws.
      this.dispose()
    }
  }

var RangeHighlighter.textAttributesKeys: Array<TextAttributesKey>? by userData()
