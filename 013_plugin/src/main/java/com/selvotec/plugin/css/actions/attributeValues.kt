/*
 * Finds the attribute value under the caret and keeps it only when it belongs to a `class`
 * attribute, in any letter case.
 */
package com.selvotec.plugin.css.actions

import com.intellij.openapi.editor.Editor
import com.intellij.psi.PsiFile
import com.intellij.psi.util.PsiTreeUtil
import com.intellij.psi.xml.XmlAttribute
import com.intellij.psi.xml.XmlAttributeValue

/** The value of the `class` attribute that the caret is in. */
fun getAttributeValue(editor: Editor, psiFile: PsiFile): XmlAttributeValue? {
    // With strict false, the element at the caret counts when it is itself a value.
    val value = PsiTreeUtil.getParentOfType(psiFile.findElementAt(editor.caretModel.offset), XmlAttributeValue::class.java, false) ?: return null
    return value.takeIf { (it.parent as? XmlAttribute)?.name.equals("class", ignoreCase = true) }
}
