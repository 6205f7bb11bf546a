// Stand-in for the host IDE platform's text editor.
package com.intellij.openapi.editor

interface Editor
