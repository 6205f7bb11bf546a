// Stand-in for the host IDE platform's file editor.
package com.intellij.openapi.fileEditor

interface FileEditor
