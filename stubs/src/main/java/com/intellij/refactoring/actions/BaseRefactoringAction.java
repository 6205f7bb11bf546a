// Stand-in for the host IDE platform's refactoring action: available in an editor on the element under the caret
// of a file in a language the action accepts, or on selected elements; performed, it runs its handler on the
// editor's file.
package com.intellij.refactoring.actions;

import com.intellij.lang.Language;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.refactoring.RefactoringActionHandler;

/**
 * Unlike the host, which hands all selected elements to isEnabledOnElements and, with no editor,
 * calls the handler's element-array invoke, this stub checks only the single PSI_ELEMENT and
 * always calls the editor invoke, passing null when there is no editor.
 */
public abstract class BaseRefactoringAction extends AnAction {
  protected abstract boolean isEnabledOnElements(PsiElement[] elements);

  protected boolean isAvailableOnElementInEditorAndFile(PsiElement element, Editor editor, PsiFile file, DataContext dataContext) {
    return true;
  }

  protected boolean isAvailableInEditorOnly() {
    return false;
  }

  protected boolean isAvailableForLanguage(Language language) {
    return true;
  }

  @Override
  public void update(AnActionEvent e) {
    Editor editor = CommonDataKeys.EDITOR.getData(e.getDataContext());
    PsiFile file = CommonDataKeys.PSI_FILE.getData(e.getDataContext());
    PsiElement element = CommonDataKeys.PSI_ELEMENT.getData(e.getDataContext());
    boolean available;
    if (editor != null && file != null && element != null) {
      available = isAvailableForLanguage(file.getLanguage()) && isAvailableOnElementInEditorAndFile(element, editor, file, e.getDataContext());
    }
    else {
      available = !isAvailableInEditorOnly() && element != null && isEnabledOnElements(new PsiElement[]{element});
    }
    e.getPresentation().setEnabledAndVisible(available);
  }

  protected abstract RefactoringActionHandler getHandler(DataContext dataContext);

  @Override
  public void actionPerformed(AnActionEvent e) {
    Project project = e.getProject();
    RefactoringActionHandler handler = project == null ? null : getHandler(e.getDataContext());
    if (handler != null) {
      handler.invoke(project, CommonDataKeys.EDITOR.getData(e.getDataContext()), CommonDataKeys.PSI_FILE.getData(e.getDataContext()), e.getDataContext());
    }
  }
}
