package com.selvotec.plugin.eloquent.wrappers

import com.intellij.psi.PsiElement
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.PhpIndex
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.selvotec.plugin.common.helpers.getStringValue
import com.selvotec.plugin.eloquent.EloquentInfo

/** Finds the model that a completion is about. */
fun interface EloquentInfoWrapper {
    fun eloquentInfo(): EloquentInfo?
}

/** The model is the class that [element] is in. */
class CurrentClassEloquentInfoWrapper(private val element: PsiElement) : EloquentInfoWrapper {
    /**
     * Any enclosing class counts, whether or not it is a model. With none, the result is null.
     */
    override fun eloquentInfo() = PsiTreeUtil.getParentOfType(element, PhpClass::class.java)?.let(::EloquentInfo)
}

/** The model is the class named by the default value of the field [fieldName] of the class that [element] is in. */
class CurrentClassFieldEloquentInfoWrapper(private val element: PsiElement, private val fieldName: String) : EloquentInfoWrapper {
    override fun eloquentInfo(): EloquentInfo? {
        val containingClass = PsiTreeUtil.getParentOfType(element, PhpClass::class.java) ?: return null
        // A missing field, or a default that does not read as a string, gives null.
        val modelFqn = containingClass.findFieldByName(fieldName, false)?.defaultValue?.getStringValue()?.value ?: return null
        // The name is looked up as written, and only the first class the index finds is taken.
        return PhpIndex.getInstance(element.project).getAnyByFQN(modelFqn).firstOrNull()?.let(::EloquentInfo)
    }
}
