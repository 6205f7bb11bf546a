// Stand-in for the host IDE platform's inspections (registered as `localInspection` extensions): the host builds an
// inspection's visitor for a file, has every element of the file accept it, and shows the problems it registered,
// each with its quick fixes.
package com.intellij.codeInspection

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiElementVisitor
import com.intellij.psi.PsiFile
import com.intellij.psi.util.PsiTreeUtil

abstract class LocalInspectionTool {
  abstract fun buildVisitor(holder: ProblemsHolder, isOnTheFly: Boolean): PsiElementVisitor

  /** The host's run of the inspection over [file]: the problems found in it. */
  fun processFile(file: PsiFile, isOnTheFly: Boolean): List<ProblemDescriptor> {
    val holder = ProblemsHolder(file)
    val visitor = buildVisitor(holder, isOnTheFly)
    PsiTreeUtil.collectElementsOfType(file, PsiElement::class.java).forEach { it.accept(visitor) }
    return holder.results
  }
}

class ProblemsHolder(val file: PsiFile) {
  val project: Project get() = file.project
  val results = ArrayList<ProblemDescriptor>()

  fun registerProblem(element: PsiElement, descriptionTemplate: String, vararg fixes: LocalQuickFix) {
    results += ProblemDescriptor(element, descriptionTemplate, fixes.toList())
  }
}

class ProblemDescriptor(val psiElement: PsiElement, val descriptionTemplate: String, val fixes: List<LocalQuickFix>)

interface LocalQuickFix {
  fun getFamilyName(): String

  fun applyFix(project: Project, descriptor: ProblemDescriptor)
}
