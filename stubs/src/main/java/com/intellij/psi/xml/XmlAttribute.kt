// Stand-in for the host IDE platform's XML and HTML attribute, `name="value"`, and its value with the quotes.
package com.intellij.psi.xml

import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement

class XmlAttribute(name: String, value: String) : PsiElementBase("", listOf(LeafPsiElement("$name="), XmlAttributeValueImpl("\"$value\""))) {
  val name: String get() = children.first().text.removeSuffix("=")
}

class XmlAttributeValueImpl(text: String) : PsiElementBase("", listOf(LeafPsiElement(text))), XmlAttributeValue {
  /**
   * Strips both quote kinds in turn, so "'a'" gives a; the platform strips one pair.
   */
  override fun getValue(): String = text.removeSurrounding("\"").removeSurrounding("'")
}
