// Stand-in for the thin client's editors of backend documents: each frontend editor is bound to the id of its backend
// text control when the backend opens it.
package com.jetbrains.rdclient.editors

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlId
import java.util.Collections
import java.util.WeakHashMap

private val textControls = Collections.synchronizedMap(WeakHashMap<Editor, TextControlId>())

fun Editor.bindTextControl(id: TextControlId) {
  textControls[this] = id
}

val Editor.textControlId: TextControlId?
  get() = textControls[this]
