// Stand-in for the host IDE platform's intentions (the actions offered at the caret, registered as `intentionAction`
// extensions): the host asks isAvailable and, when the user picks one, calls invoke on its UI thread, inside a write
// action when the intention asks for one (the stand-in host's UI thread always holds the write lock).
package com.intellij.codeInsight.intention;

import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

public interface IntentionAction {
  String getText();

  String getFamilyName();

  boolean isAvailable(Project project, Editor editor, PsiFile file);

  void invoke(Project project, Editor editor, PsiFile file);

  boolean startInWriteAction();

  /**
   * Always empty here, unlike the platform, whose default previews a run on a copy of the file.
   */
  default IntentionPreviewInfo generatePreview(Project project, Editor editor, PsiFile file) {
    return IntentionPreviewInfo.EMPTY;
  }

  default PsiElement getElementToMakeWritable(PsiFile currentFile) {
    return currentFile;
  }
}
