package com.selvotec.plugin.generation.helpers

import com.intellij.psi.PsiElement
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.PhpIndex
import com.jetbrains.php.lang.psi.PhpPsiElementFactory
import com.jetbrains.php.lang.psi.elements.PhpNamespace
import com.jetbrains.php.lang.psi.elements.PhpUse
import com.selvotec.plugin.common.classNames.Fqn
import com.selvotec.plugin.common.getClassNameFromFqn
import com.selvotec.plugin.common.getNormalizedNamespace

/** Makes a class nameable where [element] is, importing it with a `use` statement in the element's file when needed. */
class UseClassInserter(private val element: PsiElement) {
    fun insertFqn(fqn: Fqn): String = insertFqn(fqn.value)

    /**
     * The name under which the code at the element writes the class [fqn]: the name that a `use` of the file gives
     * it, its short name when it is in the file's namespace or is imported now, or its FQN when its short name
     * already means another class there.
     */
    fun insertFqn(fqn: String): String {
        val target = fqn.getNormalizedNamespace()
        val shortName = getClassNameFromFqn(target)
        val file = element.containingFile ?: return target
        val uses = PsiTreeUtil.collectElementsOfType(file, PhpUse::class.java)
        // Matched case-insensitively, as PHP class names are; an existing import of the class
        // gives its alias or short name.
        uses.firstOrNull { it.fqn.equals(target, ignoreCase = true) }?.let { return it.name }
        // Another import already takes the short name, so the class is written as its full FQN.
        if (uses.any { it.name.equals(shortName, ignoreCase = true) }) return target

        val namespace = PsiTreeUtil.collectElementsOfType(file, PhpNamespace::class.java).firstOrNull()
        val namespaceFqn = namespace?.fqn ?: ""
        // A class in the file's namespace needs no import. A file without a namespace compares
        // against "", which matches a global class.
        if (target.substringBeforeLast('\\').equals(namespaceFqn, ignoreCase = true)) return shortName
        // A class of that short name in the file's namespace would clash with an import, so the
        // FQN is written instead.
        if (PhpIndex.getInstance(element.project).getAnyByFQN("$namespaceFqn\\$shortName").isNotEmpty()) return target

        val use = PhpPsiElementFactory.createPhpPsiFromText(element.project, PhpUse::class.java, "use ${target.substring(1)};")
        val anchor = uses.lastOrNull() ?: namespace
        // The use goes after the last use, else after the namespace, else after the file's first
        // element.
        if (anchor?.parent != null) anchor.parent!!.addAfter(use, anchor) else file.addAfter(use, file.firstChild)
        return shortName
    }
}
