// Stand-in for the rd framework's generated model of quick documentation: the frontend starts a session for an editor
// and offset on the backend, which answers with the element's documentation and resolves the links in it.
package com.jetbrains.rd.ide.model

import com.intellij.ide.ui.icons.IconId
import com.jetbrains.rd.framework.impl.RdCall

data class SessionRequest(val editorId: TextControlId, val offset: Int)

data class QuickDocElementInfo(val descriptionHtml: String?, val locationText: String?, val locationIcon: IconId?)

class QuickDocSession(val initialInfo: QuickDocElementInfo?) {
  val fetchInfoByLink = RdCall<String, QuickDocElementInfo?>("fetchInfoByLink")
}

class QuickDocHostModel {
  val startQuickDocSession = RdCall<SessionRequest, QuickDocSession?>("startQuickDocSession")
}

val Solution.quickDocHostModel: QuickDocHostModel
  get() = getOrCreateExtension(QuickDocHostModel::class) { QuickDocHostModel() }
