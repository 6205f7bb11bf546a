// Stand-in for the host IDE platform's icon ids sent over RPC: each icon gets a number, the same every time.
package com.intellij.ide.ui.icons

import java.util.IdentityHashMap
import javax.swing.Icon

data class IconId(val id: Int)

private val iconIds = IdentityHashMap<Icon, IconId>()

fun Icon.rpcId(): IconId = synchronized(iconIds) { iconIds.getOrPut(this) { IconId(iconIds.size) } }

/** The icon that was given [this] id, if any. */
fun IconId.icon(): Icon? = synchronized(iconIds) { iconIds.entries.firstOrNull { it.value == this }?.key }
