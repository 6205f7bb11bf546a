// Stand-in for the host IDE platform's per-client editors: the client an editor was opened for (kept in its user
// data), none for the local user's.
package com.intellij.openapi.editor

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.UserDataHolder

object ClientEditorManager {
  @JvmField
  val CLIENT_ID = Key.create<ClientId>("editor.clientId")

  @JvmStatic
  fun getClientId(editor: Editor): ClientId? = (editor as? UserDataHolder)?.getUserData(CLIENT_ID)
}
