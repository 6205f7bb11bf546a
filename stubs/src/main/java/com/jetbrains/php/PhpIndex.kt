// Stand-in for the PHP support's index of a project's PHP code. With no parser, the index holds the PHP files
// that were built as element trees and added to `files`, and looks classes up in them; of the project's other PHP
// files on disk it knows the class each declares, as its declaration says (namespace, imports,
// `class Name extends Base implements A, B {`), with no members.
package com.jetbrains.php

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.PhpFile
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.jetbrains.php.lang.psi.elements.PhpNamespace
import com.jetbrains.php.lang.psi.elements.PhpUse
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class PhpIndex(private val project: Project) {
  val files: MutableList<PhpFile> = CopyOnWriteArrayList()

  private val classes get() = (files + declaredOnDisk()).flatMap { PsiTreeUtil.collectElementsOfType(it, PhpClass::class.java) }

  /** Classes, interfaces and traits named [fqn]; PHP names ignore case. */
  fun getAnyByFQN(fqn: String): Collection<PhpClass> {
    val wanted = "\\" + fqn.trimStart('\\')
    return classes.filter { it.fqn.equals(wanted, ignoreCase = true) }
  }

  /** Every class that extends [fqn], directly or not. */
  fun getAllSubclasses(fqn: String): Collection<PhpClass> {
    val wanted = "\\" + fqn.trimStart('\\')
    return classes.filter { phpClass -> generateSequence(phpClass) { it.superClass }.any { it.superFQN.equals(wanted, ignoreCase = true) } }
  }

  private fun declaredOnDisk(): List<PhpFile> {
    val built = files.map { it.virtualFile.path }.toSet()
    val root = project.basePath?.let(::File) ?: return emptyList()
    return root.walk().filter { it.isFile && it.extension == "php" && it.path !in built }.mapNotNull(::read).toList()
  }

  private fun read(file: File): PhpFile? {
    val text = file.readText()
    // Only the first class declaration of a disk file is read; the platform's index holds every
    // class in a file.
    val declaration = DECLARATION.find(text) ?: return null
    val head = text.substring(0, declaration.range.first)
    val namespace = NAMESPACE.find(head)?.groupValues?.get(1)
    val uses = USE.findAll(head).map { PhpUse(it.groupValues[1], it.groupValues[2].ifEmpty { null }) }.toList()
    val (_, kind, name, parent, interfaces) = declaration.destructured
    val phpClass = PhpClass((namespace?.let { "\\" + it.trim('\\') } ?: "") + "\\" + name, isInterface = kind == "interface",
                            superFQN = parent.ifEmpty { null }, interfaceNames = interfaces.split(',').map { it.trim() }.filter { it.isNotEmpty() })
    val virtualFile = LocalFileSystem.getInstance().findFileByPath(file.path) ?: return null
    return PhpFile(project, virtualFile, listOfNotNull(namespace?.let(::PhpNamespace)) + uses + phpClass)
  }

  companion object {
    private val NAMESPACE = Regex("""namespace\s+([\w\\]+)\s*;""")
    private val USE = Regex("""use\s+([\w\\]+)(?:\s+as\s+(\w+))?\s*;""")
    private val DECLARATION =
      Regex("""(abstract\s+|final\s+|readonly\s+)*(class|interface|trait)\s+(\w+)(?:\s+extends\s+([\w\\]+))?(?:\s+implements\s+([\w\\,\s]+?))?\s*\{""")

    @JvmStatic
    fun getInstance(project: Project): PhpIndex = project.service()
  }
}
