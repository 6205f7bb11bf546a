// Stand-in for the host IDE platform's console filters: a filter finds highlights and hyperlinks in a
// console line (offsets are in the whole text; the line ends at `entireLength`); a filter may also run a
// heavy pass over the whole document.
package com.intellij.execution.filters

import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project

interface HyperlinkInfo {
  fun navigate(project: Project)

  fun includeInOccurenceNavigation(): Boolean = true
}

interface Filter {
  fun applyFilter(line: String, entireLength: Int): Result?

  class ResultItem(val highlightStartOffset: Int, val highlightEndOffset: Int, val hyperlinkInfo: HyperlinkInfo?,
                   val highlightAttributes: TextAttributes? = null, val followedHyperlinkAttributes: TextAttributes? = null)

  class Result(val resultItems: List<ResultItem>)
}

interface FilterMixin {
  fun shouldRunHeavy(): Boolean

  fun applyHeavyFilter(document: Document, startOffset: Int, startLineNumber: Int, consumer: (Filter.Result) -> Unit)
}

/** Applies every filter to a line and joins what they find; runs the heavy pass of those that have one. */
class CompositeFilter(project: Project, private val filters: List<Filter>) : Filter, FilterMixin {
  override fun applyFilter(line: String, entireLength: Int): Filter.Result? =
    filters.flatMap { it.applyFilter(line, entireLength)?.resultItems.orEmpty() }.takeIf { it.isNotEmpty() }?.let { Filter.Result(it) }

  private val heavyFilters: List<FilterMixin>
    get() = filters.filterIsInstance<FilterMixin>().filter { it.shouldRunHeavy() }

  override fun shouldRunHeavy(): Boolean = heavyFilters.isNotEmpty()

  override fun applyHeavyFilter(document: Document, startOffset: Int, startLineNumber: Int, consumer: (Filter.Result) -> Unit) =
    heavyFilters.forEach { it.applyHeavyFilter(document, startOffset, startLineNumber, consumer) }
}

interface ConsoleFilterProvider {
  fun getDefaultFilters(project: Project): Array<Filter>

  companion object {
    @JvmField
    val FILTER_PROVIDERS = ExtensionPointName<ConsoleFilterProvider>("com.intellij.consoleFilterProvider")
  }
}
