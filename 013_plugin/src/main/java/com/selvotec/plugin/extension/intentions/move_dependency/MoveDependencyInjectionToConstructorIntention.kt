/*
 * Provides an IDE intention that turns a class-typed parameter of a PHP method into a promoted
 * constructor property. The caret picks the parameter, and the intention is offered only when
 * plugin settings allow constructor promotion and the method is a non-static, non-magic method. On
 * invoke it finds every own method of the class with the same parameter name and type. If there
 * are several, a popup asks whether to change all of them or only the current one. applyChanges
 * then adds the property to the constructor, rewrites usages to $this->name and deletes the
 * parameter, all in one write command.
 */
package com.selvotec.plugin.extension.intentions.move_dependency

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.intellij.openapi.util.Iconable
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.codeStyle.CodeStyleManager
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.PhpPsiElementFactory
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.Parameter
import com.jetbrains.php.lang.psi.elements.ParameterList
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.jetbrains.php.lang.psi.elements.Variable
import com.selvotec.plugin.common.isPrimitive
import com.selvotec.plugin.common.classNames.Fqn
import com.selvotec.plugin.common.classNames.toFqn
import com.selvotec.plugin.common.helpers.getPossibleClassFqn
import com.selvotec.plugin.common.threading.runWriteCommand
import com.selvotec.plugin.extension.intentions.CodeEditUtil
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

import icons.LaravelIcons

import javax.swing.Icon

class MoveDependencyInjectionToConstructorIntention : IntentionAction, Iconable {
    override fun getIcon(flag: Int): Icon = LaravelIcons.laravel
    /**
     * Returns false because invoke may first show a popup; the edits run later inside their own
     * write command in applyChanges.
     */
    override fun startInWriteAction() = false

    override fun getFamilyName(): String {
        return MoveDependencyInjectionToConstructorIntention::class.simpleName!!
    }

    override fun getText(): String {
        return "Move dependency from this method to __construct() call"
    }

    override fun isAvailable(project: Project, editor: Editor?, file: PsiFile?): Boolean {
        val settings = LaravelIdeaSettings.getInstance(project)
        // Promotion must be enabled in code generation settings, since the result is always a
        // promoted constructor property.
        if (settings.disabled() || !settings.codeGeneration.useConstructorPropertyPromotion()) {
            return false
        }

        return getParameter(project, editor, file)?.let {
            val parent = getParentMethod(it) ?: return false
            return isValidMethod(parent)
        } ?: false
    }

    override fun invoke(project: Project, editor: Editor?, file: PsiFile?) {
        if (editor == null) return

        val parameter = getParameter(project, editor, file) ?: return
        val parentMethod = getParentMethod(parameter) ?: return
        if (!isValidMethod(parentMethod)) return

        val phpClass = parentMethod.containingClass ?: return
        // The field name comes from the parameter name and is checked against the method's class,
        // so an existing field is not reused by mistake.
        val newName = CodeEditUtil.getUnusedFieldName(parentMethod, parameter.name)
        // Matches on both name and declared type, so $r typed Request in one method and $r typed
        // Response in another are not merged.
        val allMethodsWithParameter = phpClass.getOwnMethods().filter { method ->
            isValidMethod(method) && method.parameters.any { p ->
                p.name == parameter.name && p.declaredType == parameter.declaredType
            }
        }

        // Aborts before any edit when no class FQN can be read from the declared type.
        val classFqn = parameter.declaredType.getPossibleClassFqn()?.toFqn() ?: return
        // The popup's callback gets a flag: true applies to every matching method, false only to
        // the method under the caret.
        if (allMethodsWithParameter.size > 1) {
            JBPopupFactory.getInstance()
                .createListPopup(DependencyIntentionListStep(allMethodsWithParameter.size) { all ->
                    applyChanges(
                        phpClass,
                        when {
                            all -> allMethodsWithParameter
                            else -> listOf(parentMethod)
                        },
                        classFqn,
                        parameter.name,
                        newName
                    )
                })
                .showInBestPositionFor(editor)
        } else {
            // With a single match, the list is just the method the caret is in.
            applyChanges(phpClass, allMethodsWithParameter, classFqn, parameter.name, newName)
        }
    }

    private fun applyChanges(
        phpClass: PhpClass,
        methods: List<Method>,
        fqn: Fqn,
        oldName: String,
        newName: String,
    ) {
        phpClass.project.runWriteCommand("Move dependency to the constructor") {
            // A null constructor ends the command before any change, so no method is left
            // half-edited.
            val constructor = CodeEditUtil.getOrCreateConstructor(phpClass) ?: return@runWriteCommand
            CodeEditUtil.addPromotedProperty(constructor, fqn, newName)

            // Each method has every variable named oldName replaced by $this->newName, and then
            // its parameter is removed.
            for (method in methods) {
                modifyMethodUsages(method, oldName, newName)
                removeParameterFromMethod(method, oldName)
            }
        }

    }

    override fun getElementToMakeWritable(currentFile: PsiFile): PsiElement {
        return currentFile
    }

    private fun getParameter(project: Project, editor: Editor?, file: PsiFile?): Parameter? {
        if (editor == null) return null
        if (file == null) return null
        if (LaravelIdeaSettings.getInstance(project).disabled()) return null
        // findElementAt returns the leaf token at the caret, so the code walks up to the enclosing
        // Parameter.
        val caret = editor.caretModel.offset
        val element = file.findElementAt(caret) ?: return null
        val parameter = PsiTreeUtil.getParentOfType(element, Parameter::class.java) ?: return null
        return when {
            // Only one non-primitive type qualifies: Request $r passes, while int $n or A|B $x
            // give null.
            parameter.declaredType.types.size == 1
                    && !parameter.declaredType.types.first().isPrimitive() -> parameter

            else -> null
        }
    }

    /**
     * A parameter sits in a ParameterList whose parent is the Method; for functions or closures
     * the cast yields null.
     */
    private fun getParentMethod(parameter: Parameter) = parameter.parent?.parent as? Method
    private fun isValidMethod(parentMethod: Method) = when {
        !parentMethod.isValid -> false
        parentMethod.isStatic -> false
        // magic methods such as __construct are not supported
        parentMethod.name.startsWith("__") -> false
        else -> true
    }

    private fun modifyMethodUsages(method: Method, oldName: String, newName: String) {
        // Every Variable with the old name in the method body is replaced, including ones inside
        // nested closures.
        PhpPsiElementFactory.createFieldReferenceUsingThis(method.project, newName).let { newReference ->
            PsiTreeUtil.collectElementsOfType(method, Variable::class.java)
                .filter { it.name == oldName }
                .forEach { it.replace(newReference) }
        }
    }

    /**
     * Removes the parameter with the given name from the given method
     *
     * @param method A method from which the parameter will be removed
     * @param removingName Name of the parameter to be removed
     */
    private fun removeParameterFromMethod(method: Method, removingName: String) {
        // Rebuilds the list from the source text of the kept parameters, e.g. (Request $r, int
        // $id) minus r gives "int $id".
        val newParams = method.parameters
            .filter { it.name != removingName }
            .joinToString(", ") { it.text }
        val newParameterList = PhpPsiElementFactory.createParameterList(method.project, newParams)
        val currentParams = PsiTreeUtil.findChildOfType(method, ParameterList::class.java) ?: return
        (currentParams.replace(newParameterList) ?: return).also {
            // Reformatting is skipped when no parameters remain, leaving an empty list as created.
            if (method.parameters.isNotEmpty()) {
                CodeStyleManager.getInstance(method.project).reformat(it)
            }
        }
    }

}
