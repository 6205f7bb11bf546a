package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.DeleteProvider

/** Deletes the project view's selected files and directories (that are no modules). */
object BackendProjectViewDeleteElementProvider : DeleteProvider
