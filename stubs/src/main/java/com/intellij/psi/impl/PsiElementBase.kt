// Stand-in for the host IDE platform's base of PSI elements. An element without children holds its own text
// (a token, or a piece of code made from text); one with children is their text joined. Elements outside a
// file take the project of the tree they are put in. As in the host, replace and add put a copy of the given
// element into the tree (so one element may be given to several of them); a tree built through constructors
// takes the elements themselves. Navigating to an element opens its file.
package com.intellij.psi.impl

import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.project.Project
import com.intellij.pom.Navigatable
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

open class PsiElementBase(private val ownText: String = "", children: List<PsiElement> = emptyList()) : PsiElement, Navigatable, Cloneable {
  private var kids = ArrayList<PsiElement>()
  private var parentElement: PsiElementBase? = null

  init {
    children.forEach { attach(it, kids.size) }
  }

  override fun getProject(): Project = parentElement?.project ?: error("${javaClass.simpleName} '$text' is in no file")

  override fun getContainingFile(): PsiFile? = generateSequence(this as PsiElement) { it.parent }.filterIsInstance<PsiFile>().firstOrNull()

  override fun getParent(): PsiElement? = parentElement
  override fun getChildren(): Array<PsiElement> = kids.toTypedArray()
  override fun getText(): String = if (kids.isEmpty()) ownText else kids.joinToString("") { it.text }

  override fun replace(newElement: PsiElement): PsiElement {
    val parent = parentElement ?: error("${javaClass.simpleName} has no parent to be replaced in")
    val index = parent.kids.indexOfFirst { it === this }
    delete()
    return parent.attach(copy(newElement), index)
  }

  override fun addBefore(element: PsiElement, anchor: PsiElement?): PsiElement =
    attach(copy(element), anchor?.let { indexOf(it) } ?: kids.size)

  override fun addAfter(element: PsiElement, anchor: PsiElement?): PsiElement =
    attach(copy(element), anchor?.let { indexOf(it) + 1 } ?: 0)

  override fun delete() {
    parentElement?.kids?.removeIf { it === this }
    parentElement = null
  }

  override fun navigate(requestFocus: Boolean) {
    val file = containingFile ?: return
    FileEditorManager.getInstance(project).openFile(file.virtualFile, requestFocus)
  }

  /** A copy of the element and its subtree, in no tree. */
  fun copy(): PsiElementBase {
    val copy = clone() as PsiElementBase
    copy.parentElement = null
    copy.kids = ArrayList()
    kids.forEach { copy.attach((it as PsiElementBase).copy(), copy.kids.size) }
    return copy
  }

  private fun copy(element: PsiElement) = (element as PsiElementBase).copy()

  private fun indexOf(child: PsiElement): Int =
    kids.indexOfFirst { it === child }.also { require(it >= 0) { "${child.javaClass.simpleName} is no child of ${javaClass.simpleName}" } }

  private fun attach(element: PsiElement, index: Int): PsiElement {
    val base = element as PsiElementBase
    base.delete()
    kids.add(index, base)
    base.parentElement = this
    return base
  }

  override fun toString() = "${javaClass.simpleName}($text)"
}
