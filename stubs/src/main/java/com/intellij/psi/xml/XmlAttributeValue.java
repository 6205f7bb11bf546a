// Stand-in for the host IDE platform's value of an XML or HTML attribute (see XmlAttribute.kt).
package com.intellij.psi.xml;

import com.intellij.psi.PsiElement;

public interface XmlAttributeValue extends PsiElement {
  /** The value without its quotes. */
  String getValue();
}
