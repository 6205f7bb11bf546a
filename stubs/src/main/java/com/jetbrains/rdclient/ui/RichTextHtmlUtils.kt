// Stand-in for the thin client's rendering of the backend's rich text as HTML. The stand-in host has no colour scheme
// for highlighted parts: the HTML is shown as the backend sent it.
package com.jetbrains.rdclient.ui

object RichTextHtmlUtils {
  fun highlightAttributedParts(html: String): String = html
}
