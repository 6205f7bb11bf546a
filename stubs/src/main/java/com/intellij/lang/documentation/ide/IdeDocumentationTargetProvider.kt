// Stand-in for the host IDE platform's source of documentation targets in an editor (a project service that the host
// asks when the user wants quick documentation at the caret).
package com.intellij.lang.documentation.ide

import com.intellij.openapi.editor.Editor
import com.intellij.platform.backend.documentation.DocumentationTarget

interface IdeDocumentationTargetProvider {
  fun documentationTargets(editor: Editor, offset: Int): List<DocumentationTarget>
}
