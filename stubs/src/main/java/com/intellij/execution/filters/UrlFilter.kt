// Stand-in for the host IDE platform's default console filter of web addresses: each http(s) address in
// a line becomes a hyperlink that opens it in the browser.
package com.intellij.execution.filters

import com.intellij.ide.browsers.BrowserLauncher
import com.intellij.openapi.project.Project

class UrlFilter : Filter {
  override fun applyFilter(line: String, entireLength: Int): Filter.Result? {
    val lineStart = entireLength - line.length
    val items = URL.findAll(line).map {
      Filter.ResultItem(lineStart + it.range.first, lineStart + it.range.last + 1, OpenUrlHyperlinkInfo(it.value))
    }.toList()
    return if (items.isEmpty()) null else Filter.Result(items)
  }

  class Provider : ConsoleFilterProvider {
    override fun getDefaultFilters(project: Project): Array<Filter> = arrayOf(UrlFilter())
  }

  private companion object {
    val URL = Regex("""https?://[^\s"'<>]+""")
  }
}

class OpenUrlHyperlinkInfo(val url: String) : HyperlinkInfo {
  override fun navigate(project: Project) = BrowserLauncher.instance.browse(url, null, project)
}
