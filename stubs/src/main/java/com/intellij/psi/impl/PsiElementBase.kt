// Stand-in for the host IDE platform's base of PSI elements. An element without children holds its own text
// (a token, or a piece of code made from text); one with children is their text joined. Elements outside a
// file take the project of the tree they are put in.
package com.intellij.psi.impl

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

open class PsiElementBase(private val ownText: String = "", children: List<PsiElement> = emptyList()) : PsiElement {
  private val kids = ArrayList<PsiElement>()
  private var parentElement: PsiElementBase? = null

  init {
    children.forEach { attach(it, kids.size) }
  }

  override val project: Project
    get() = parentElement?.project ?: error("${javaClass.simpleName} '$text' is in no file")

  override val containingFile: PsiFile? get() = generateSequence(this as PsiElement) { it.parent }.filterIsInstance<PsiFile>().firstOrNull()

  override val parent: PsiElement? get() = parentElement
  override val children: Array<PsiElement> get() = kids.toTypedArray()
  override val text: String get() = if (kids.isEmpty()) ownText else kids.joinToString("") { it.text }

  override fun replace(newElement: PsiElement): PsiElement {
    val parent = parentElement ?: error("${javaClass.simpleName} has no parent to be replaced in")
    val index = parent.kids.indexOfFirst { it === this }
    delete()
    return parent.attach(newElement, index)
  }

  override fun add(element: PsiElement): PsiElement = attach(element, kids.size)

  override fun delete() {
    parentElement?.kids?.removeIf { it === this }
    parentElement = null
  }

  private fun attach(element: PsiElement, index: Int): PsiElement {
    val base = element as PsiElementBase
    base.delete()
    kids.add(index, base)
    base.parentElement = this
    return base
  }

  override fun toString() = "${javaClass.simpleName}($text)"
}
