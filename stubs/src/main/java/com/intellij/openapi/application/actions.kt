// Stand-in for the host IDE platform's write actions. The stand-in host's UI thread always holds the write lock and
// keeps no undo history, so the action runs at once.
package com.intellij.openapi.application

fun <T> runUndoTransparentWriteAction(action: () -> T): T = action()
