// Stand-in for the host IDE platform's element of a syntax tree (see PsiElements.kt and PsiElementBase): its file,
// project, parent, children and text, the edits of its tree, and what the host derives from them.
package com.intellij.psi;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.tree.IElementType;

public interface PsiElement {
  PsiFile getContainingFile();

  Project getProject();

  PsiElement getParent();

  PsiElement[] getChildren();

  String getText();

  /** Puts a copy of {@code newElement} in this element's place and returns the copy. */
  PsiElement replace(PsiElement newElement);

  /** Puts a copy of {@code element} before the child {@code anchor} (at the end for none) and returns the copy. */
  PsiElement addBefore(PsiElement element, PsiElement anchor);

  /** Puts a copy of {@code element} after the child {@code anchor} (at the start for none) and returns the copy. */
  PsiElement addAfter(PsiElement element, PsiElement anchor);

  void delete();

  default PsiElement getFirstChild() {
    PsiElement[] children = getChildren();
    return children.length == 0 ? null : children[0];
  }

  default PsiElement getLastChild() {
    PsiElement[] children = getChildren();
    return children.length == 0 ? null : children[children.length - 1];
  }

  /** Where the element's text lies in the text of its tree's root (its file). */
  default TextRange getTextRange() {
    PsiElement parent = getParent();
    int start = 0;
    if (parent != null) {
      start = parent.getTextRange().getStartOffset();
      for (PsiElement sibling : parent.getChildren()) {
        if (sibling == this) break;
        start += sibling.getText().length();
      }
    }
    return new TextRange(start, start + getText().length());
  }

  /** An element is valid while it is in a file. */
  default boolean isValid() {
    return getContainingFile() != null;
  }

  /** The element's node in the syntax tree, which tells its element type (here: its class's name). */
  default ASTNode getNode() {
    // Each call makes a new node, so two calls never give the same node; the platform gives an
    // element the same node each time.
    return new ASTNode(new IElementType(getClass().getSimpleName()), this);
  }

  /** Where navigation to the element leads: the element itself. */
  default PsiElement getNavigationElement() {
    return this;
  }

  /** The innermost element (a leaf: a token) at {@code offset} of this element's text; null outside it. */
  default PsiElement findElementAt(int offset) {
    if (offset < 0 || offset >= getText().length()) return null;
    int start = 0;
    for (PsiElement child : getChildren()) {
      int length = child.getText().length();
      if (offset < start + length) return child.findElementAt(offset - start);
      start += length;
    }
    return this;
  }

  default void accept(PsiElementVisitor visitor) {
    visitor.visitElement(this);
  }
}
