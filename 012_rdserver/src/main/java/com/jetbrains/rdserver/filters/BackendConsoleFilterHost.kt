/*
 * Runs console and stack-trace filters on the backend over text that arrives through the
 * protocol's filter provider model, and answers two requests. applyFilter returns highlighter and
 * hyperlink models for the text. navigate runs the filters again to find the item behind a
 * hyperlink and opens it. Both requests go through calculateItems, which builds a composite filter
 * for the requested kind and runs it over a read-only document; createModel then turns each result
 * item into a protocol model. The handlers are bound on the UI thread when the service starts, and
 * the filter work runs in non-blocking read actions that expire with the service lifetime.
 */
package com.jetbrains.rdserver.filters

import com.intellij.execution.filters.CompositeFilter
import com.intellij.execution.filters.ConsoleFilterProvider
import com.intellij.execution.filters.Filter.ResultItem
import com.intellij.execution.impl.EditorHyperlinkSupport
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.colors.CodeInsightColors
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.DocumentImpl
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.unscramble.AnalyzeStacktraceUtil
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.FilterHighlighterModel
import com.jetbrains.rd.ide.model.FilterHighlighterModelBase
import com.jetbrains.rd.ide.model.FilterHyperlinkModel
import com.jetbrains.rd.ide.model.FilterKind
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.core.protocolModel
import com.jetbrains.rdserver.daemon.BackendHighlighterRegistrationsHost
import com.jetbrains.rdserver.daemon.toModel

/**
 * Applies console filters on the backend to text sent from the frontend
 * and navigates to the hyperlinks they find.
 */
class BackendConsoleFilterHost(private val session: ClientProjectSession) : LifetimedService() {
  init {
    serviceLifetime.launchOnUi {
      bindWithModel()
    }
  }

  @Suppress("UsagesOfObsoleteApi")
  private fun bindWithModel() {
    val filterProviderModel = session.protocolModel.filterProviderModel

    // Matches by rebuilding a model from each recomputed item with the request's own id and
    // comparing it to the received hyperlink, so the key, offsets and properties must all be
    // equal. This only finds the item when the text and filter kind are the same as when the
    // hyperlink was produced. If nothing matches, the item is null and no navigation happens.
    filterProviderModel.navigate.advise(serviceLifetime) { context ->
      ReadAction.nonBlocking<ResultItem?> {
        calculateItems(context.text, context.filterKind).firstOrNull {
          createModel(it, context.hyperlink.id) == context.hyperlink
        }
      }.expireWhen {
        serviceLifetime.isNotAlive
      }.withDocumentsCommitted(session.project).finishOnUiThread(ModalityState.any()) { item ->
        item?.hyperlinkInfo?.navigate(session.project)
      }.submit(AppExecutorUtil.getAppExecutorService())
    }

    // The task is returned at once and completed later from the background read action. A thrown
    // exception is logged and answered with an empty list.
    filterProviderModel.applyFilter.set { _: Lifetime, context ->
      val task = RdTask<List<FilterHighlighterModelBase>>()

      ReadAction.nonBlocking {
        runCatching {
          calculateItems(context.text, context.filterKind).mapNotNull {
            // The id is taken before createModel runs, so an item that yields null still uses up
            // an id.
            createModel(it, idCounter++)
          }
        }.getOrLogException(LOG).let {
          task.set(it ?: emptyList())
        }
      }.expireWhen {
        serviceLifetime.isNotAlive
      }.withDocumentsCommitted(session.project).submit(AppExecutorUtil.getAppExecutorService())

      task
    }
  }

  @Suppress("UsagesOfObsoleteApi")
  private fun calculateItems(text: String, filterKind: FilterKind): MutableList<ResultItem> {
    val doc = DocumentImpl(text, true).also { it.setReadOnly(true) }
    val filter = createFilter(filterKind)
    val list = mutableListOf<ResultItem>()

    for (i in 0 until doc.lineCount) {
      val lineStartOffset = doc.getLineStartOffset(i)
      val lineText = EditorHyperlinkSupport.getLineText(doc, i, true)
      // The second argument is where the line ends in the whole text. For example, a line starting
      // at offset 10 with 5 characters passes 15, so the result offsets are relative to the
      // document.
      filter.applyFilter(lineText, lineStartOffset + lineText.length)?.let { result ->
        list.addAll(result.resultItems)
      }
    }

    if (filter.shouldRunHeavy()) {
      // The heavy pass runs once over the whole document after the line pass, and its items are
      // appended after the line items.
      filter.applyHeavyFilter(doc, 0, 0) { list.addAll(it.resultItems) }
    }

    return list
  }

  private fun createFilter(filterKind: FilterKind): CompositeFilter {
    val project = session.project
    // All turns on both groups; StackTrace or Console turns on only one of them.
    val includeStack = filterKind == FilterKind.StackTrace || filterKind == FilterKind.All
    val includeConsole = filterKind == FilterKind.Console || filterKind == FilterKind.All

    val stackFilters = if (includeStack) {
      AnalyzeStacktraceUtil.EP_NAME.getExtensions(project)
    }
    else {
      emptyList()
    }

    val consoleFilters = if (includeConsole) {
      ConsoleFilterProvider.FILTER_PROVIDERS.extensionList.flatMap { it.getDefaultFilters(project).toList() }
    }
    else {
      emptyList()
    }

    return CompositeFilter(project, stackFilters + consoleFilters)
  }

  private var idCounter = 0L

  private fun createModel(item: ResultItem, id: Long): FilterHighlighterModelBase? {
    val defaultScheme = EditorColorsManager.getInstance().globalScheme

    // Followed-hyperlink attributes always win. Otherwise the key is recovered from the global
    // scheme, and it can be null.
    val key = if (item.followedHyperlinkAttributes != null) {
      CodeInsightColors.FOLLOWED_HYPERLINK_ATTRIBUTES
    } else {
      defaultScheme.tryRecoverKey(item.highlightAttributes)
    }
    val hyperlinkInfo = item.hyperlinkInfo

    // A plain highlight with no recoverable key is dropped with a warning. A hyperlink instead
    // falls back to the default hyperlink key.
    if (hyperlinkInfo == null) {
      if (key == null) {
        LOG.warn("HighlightAttributesKey not found: ${item.highlightAttributes}")
        return null
      }

      val props = BackendHighlighterRegistrationsHost.createDefaultProperties(key)

      return FilterHighlighterModel(
        key.toModel(),
        id,
        props,
        item.highlightStartOffset,
        item.highlightEndOffset)
    }
    else {
      val includeInOccurenceNavigation = hyperlinkInfo.includeInOccurenceNavigation()
      val actualKey = key ?: CodeInsightColors.HYPERLINK_ATTRIBUTES
      val keyModel = actualKey.toModel()
      val props = BackendHighlighterRegistrationsHost.createDefaultProperties(actualKey)

      return FilterHyperlinkModel(
        includeInOccurenceNavigation,
        keyModel,
        id,
        props,
        item.highlightStartOffset,
        item.highlightEndOffset)
    }
  }

  companion object {
    private val LOG = logger<BackendConsoleFilterHost>()
  }
}
