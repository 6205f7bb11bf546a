// Stand-in for the rd UI's icon models: an icon as the id a client knows it by, and back.
package com.jetbrains.rd.ui.icons

import com.intellij.ide.ui.icons.IconId
import com.intellij.ide.ui.icons.icon
import com.intellij.ide.ui.icons.rpcId
import javax.swing.Icon

fun Icon.toModel(): IconId = rpcId()

/** The icon an id stands for (an empty one when unknown). */
fun IconId.fromModel(): Icon = icon() ?: com.intellij.util.ui.EmptyIcon(16, 16)
