// Stand-in for the host IDE platform's command group of one document's edits.
package com.intellij.openapi.editor.actionSystem

class DocCommandGroupId
