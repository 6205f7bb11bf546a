// Stand-in for the host IDE platform's syntax tree walks.
package com.intellij.psi.util

import com.intellij.psi.PsiElement

/**
 * Ancestor walks here go past a file, unlike the platform's getParentOfType, which gives null on
 * reaching a file.
 */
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

  /** As getParentOfType, [element] itself included unless [strict]. */
  @JvmStatic
  fun <T : PsiElement> getParentOfType(element: PsiElement?, aClass: Class<T>, strict: Boolean): T? =
    if (!strict && aClass.isInstance(element)) aClass.cast(element) else getParentOfType(element, aClass)

  /** The first child of [element] that is a [aClass]. */
  @JvmStatic
  fun <T : PsiElement> getChildOfType(element: PsiElement?, aClass: Class<T>): T? =
    element?.children?.filterIsInstance(aClass)?.firstOrNull()

  /** Every strict descendant of [element] that is a [aClass], in tree order. */
  @JvmStatic
  fun <T : PsiElement> findChildrenOfType(element: PsiElement?, aClass: Class<T>): Collection<T> =
    element?.children?.flatMap { collectElementsOfType(it, aClass) }.orEmpty()

  /** The first strict descendant of [element] that is a [aClass], in tree order. */
  @JvmStatic
  fun <T : PsiElement> findChildOfType(element: PsiElement?, aClass: Class<T>): T? = findChildrenOfType(element, aClass).firstOrNull()

  /** [element] or the nearest of its ancestors that [condition] accepts. */
  @JvmStatic
  fun findFirstParent(element: PsiElement?, condition: (PsiElement) -> Boolean): PsiElement? =
    generateSequence(element) { it.parent }.firstOrNull(condition)
}
