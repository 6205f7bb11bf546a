// Stand-in for the rd UI's icon models: an icon as the id a client knows it by.
package com.jetbrains.rd.ui.icons

import com.intellij.ide.ui.icons.IconId
import com.intellij.ide.ui.icons.rpcId
import javax.swing.Icon

fun Icon.toModel(): IconId = rpcId()
