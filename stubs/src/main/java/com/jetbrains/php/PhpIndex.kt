// Stand-in for the PHP support's index of a project's PHP code. With no parser, the index holds the PHP files
// that were built as element trees and added to `files`, and looks classes up in them.
package com.jetbrains.php

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.PhpFile
import com.jetbrains.php.lang.psi.elements.PhpClass
import java.util.concurrent.CopyOnWriteArrayList

class PhpIndex {
  val files: MutableList<PhpFile> = CopyOnWriteArrayList()

  private val classes get() = files.flatMap { PsiTreeUtil.collectElementsOfType(it, PhpClass::class.java) }

  /** Classes, interfaces and traits named [fqn]; PHP names ignore case. */
  fun getAnyByFQN(fqn: String): Collection<PhpClass> {
    val wanted = "\\" + fqn.trimStart('\\')
    return classes.filter { it.fqn.equals(wanted, ignoreCase = true) }
  }

  /** Every class that extends [fqn], directly or not. */
  fun getAllSubclasses(fqn: String): Collection<PhpClass> =
    classes.filter { phpClass -> generateSequence(phpClass.superClass) { it.superClass }.any { it.fqn.equals(fqn, true) } }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): PhpIndex = project.service()
  }
}
