package com.selvotec.plugin.common.threading

import com.intellij.openapi.command.WriteCommandAction
import com.intellij.openapi.project.Project

/** Runs [action] as one write command named [name], which is undone as a whole. */
fun Project.runWriteCommand(name: String, action: () -> Unit) = WriteCommandAction.runWriteCommandAction(this, name, null, Runnable(action))
