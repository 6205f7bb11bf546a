// Stand-in for the host IDE platform's UI theme: its id and the editor scheme that comes with it.
package com.intellij.ide.ui

class UITheme(val id: String, val editorSchemeId: String?)
