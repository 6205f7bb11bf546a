// Stand-in for the host IDE platform's syntax tree walks.
package com.intellij.psi.util

import com.intellij.psi.PsiElement

object PsiTreeUtil {
  /** The nearest strict ancestor of [element] that is a [aClass]. */
  @JvmStatic
  fun <T : PsiElement> getParentOfType(element: PsiElement?, aClass: Class<T>): T? =
    generateSequence(element?.parent) { it.parent }.filterIsInstance(aClass).firstOrNull()

  /** Every descendant of [element] (itself included) that is a [aClass], in tree order. */
  @JvmStatic
  fun <T : PsiElement> collectElementsOfType(element: PsiElement?, aClass: Class<T>): Collection<T> =
    element?.let { root -> walk(root).filterIsInstance(aClass).toList() }.orEmpty()

  private fun walk(element: PsiElement): Sequence<PsiElement> =
    sequenceOf(element) + element.children.asSequence().flatMap { walk(it) }
}
