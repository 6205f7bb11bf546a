/*
 * Turns a PHP method parameter declared as \Illuminate\Http\Request into a generated FormRequest
 * class built from the validation rules found in that method, then rewires the method to use it.
 * The caret must sit on such a parameter. invoke warns about external variables and asks the
 * generation dialog for a class name on the EDT. apply then collects the rules again, runs the
 * generator, swaps the parameter type and rewrites each validating call in one write action. apply
 * finds the parameter again from the caret rather than taking it as an argument, so it does
 * nothing if the caret no longer sits on that parameter.
 */
package com.selvotec.plugin.extension.intentions

import com.intellij.codeInsight.intention.HighPriorityAction
import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.runInEdt
import com.intellij.openapi.application.runUndoTransparentWriteAction
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.MessageUtil
import com.intellij.openapi.util.Iconable
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.codeStyle.CodeStyleManager
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.PhpPsiElementFactory
import com.jetbrains.php.lang.psi.PhpPsiUtil
import com.jetbrains.php.lang.psi.elements.AssignmentExpression
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.jetbrains.php.lang.psi.elements.Parameter
import com.jetbrains.php.lang.psi.elements.PhpReturn
import com.jetbrains.php.lang.psi.elements.Statement
import com.selvotec.plugin.common.psi.method.completions.contexts.MethodReferenceCompletionContext
import com.selvotec.plugin.extension.notifications.showNotificationWarning
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.codeGenerators.FormRequestCodeGenerator
import com.selvotec.plugin.generation.helpers.UseClassInserter
import com.selvotec.plugin.generation.models.GenerationClassName
import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings
import com.selvotec.plugin.generation.ui.CodeGenerationDialog
import com.selvotec.plugin.request.fields.RequestFields
import com.selvotec.plugin.validation.KeyValueElement
import com.selvotec.plugin.validation.ValidationRuleDefinition
import com.selvotec.plugin.validation.collectValueRules
import com.ssss4d.plugin_pack.exceptions.ExceptionWithTitleAndUserMessage
import icons.LaravelIcons
import javax.swing.Icon

class PromoteRequestToFormRequestIntention : IntentionAction, HighPriorityAction, Iconable {
    /**
     * Dialogs are shown in invoke, and the only write action is opened later inside apply around
     * the PSI edits.
     */
    override fun startInWriteAction(): Boolean = false

    override fun getFamilyName(): String = "PromoteRequestToFormRequestIntention"

    override fun getIcon(flags: Int): Icon = LaravelIcons.request

    override fun getText(): String = "Promote Request to FormRequest for this method"

    /**
     * Uses the same lookup as invoke: plugin enabled and caret inside a parameter whose declared
     * type is exactly \Illuminate\Http\Request.
     */
    override fun isAvailable(project: Project, editor: Editor?, file: PsiFile?): Boolean = element(
        project,
        editor,
        file
    ) != null

    override fun invoke(project: Project, editor: Editor?, file: PsiFile?) {
        editor ?: return
        file ?: return
        val parameter = element(project, editor, file) ?: return
        val settings = LaravelIdeaSettings.getInstance(project)
        val codeGenerationSettings = codeGenerationSettings(settings) ?: return
        val dialog = CodeGenerationDialog(settings, codeGenerationSettings)

        // confirm if external variables
        val method = method(parameter) ?: return
        // Every rule definition of every field contributes its external variables; joinToString
        // below separates them with ", ", and an empty list gives an empty warning that skips the
        // confirmation.
        val externalVariables = collectRules(method).values.flatMap { definitions -> definitions.flatMap { it.externalVariables } }
        val warning = externalVariables.joinToString()
        // Stays null when the user answers No or the dialog yields no result, and then invoke
        // returns without touching the code.
        var generationResult: GenerationClassName? = null
        runInEdt {
            if (warning.isNotEmpty()) {
                // showOkNoDialog returns false for No, which leaves generationResult unset.
                if (!MessageUtil.showOkNoDialog(
                        "Confirmation Required",
                        "We detected external references in the code, do you wish to proceed anyway?\n" +
                                "You will need to manually fix external method calls or external variables\n" +
                                "$warning\n",
                        project
                    )
                ) {
                    return@runInEdt
                }
            }
            generationResult = dialog.result ?: return@runInEdt
        }
        try {
            val result = generationResult ?: return
            apply(project, editor, file, result)
        } catch (e: ExceptionWithTitleAndUserMessage) {
            // An exception with an empty title falls back to the settings title, so a title "X"
            // becomes "X failed".
            val message =
                e.title.ifEmpty { codeGenerationSettings.title + " failed" }
            showNotificationWarning(project, message, e.userMessage)
        }
    }

    fun apply(project: Project, editor: Editor, psiFile: PsiFile, generationResult: GenerationClassName) {
        val parameter = element(project, editor, psiFile) ?: return
        val parameterName = parameter.name
        val method = method(parameter) ?: return
        val rules = collectRules(method)
        val settings = LaravelIdeaSettings.getInstance(project)
        val codeGenerationSettings = codeGenerationSettings(settings) ?: return
        // collect external
        val externalVariables = rules.values.flatMap { definitions ->
            definitions.flatMap { it.externalVariables }
        }
        // Unit tests get no confirmation dialog, so external variables there become an exception
        // instead of a silent generation.
        if (ApplicationManager.getApplication().isUnitTestMode && externalVariables.isNotEmpty()) {
            throw ExternalVariablesFoundException("Code contains external variables:\n$externalVariables")
        }

        // generate FormRequest
        val generator = FormRequestCodeGenerator(
            generationResult,
            codeGenerationSettings,
            settings,
            rules,
            false
        )
        // The generator and all edits below run in a single write action marked undo-transparent.
        runUndoTransparentWriteAction {
            generator.generateCode()

            // replace parameter
            val fqn = generationResult.getFullClassFqn(settings, codeGenerationSettings)
            // The text returned by insertFqn is what replaceParameterType writes as the new
            // parameter type.
            val inserted = UseClassInserter(parameter).insertFqn(fqn)
            replaceParameterType(parameter, inserted)

            // replace $request
            val methodReferences = collectValidatingReferences(method).reversed()
            for (reference in methodReferences) {
                val statement = PhpPsiUtil.getParentOfClass(reference, Statement::class.java) ?: continue
                // A return keeps a value by returning $name->safe(); a bare call statement is
                // deleted because validation moves into the FormRequest; an assignment such as
                // $data = $request->validate([...]) becomes $data = $request->safe(). Any other
                // statement shape is left unchanged.
                when (statement) {
                    is PhpReturn -> {
                        // return $request->validate(...)
                        val replace = createReplacementMethodReference(project, parameterName)
                        reference.replace(replace)
                    }

                    else -> {
                        when (statement.firstChild) {
                            // $request->validate(...)
                            is MethodReference -> statement.delete()
                            // $variable = $request->validate(...)
                            is AssignmentExpression ->
                                reference.replace(createReplacementMethodReference(project, parameterName))
                        }
                    }
                }
            }

            // Reformats the whole method after the type swap and statement edits.
            CodeStyleManager.getInstance(project).reformat(method)
        }
    }

    /**
     * Keeps only method calls whose completion context passes
     * RequestFields.validationMethodCondition, the same calls whose rules collectRules reads.
     */
    private fun collectValidatingReferences(method: Method): List<MethodReference> {
        return PsiTreeUtil.collectElementsOfType(method, MethodReference::class.java).filter {
            val ctx = MethodReferenceCompletionContext(it)
            RequestFields.validationMethodCondition.accept(ctx)
        }
    }

    /**
     * Builds a map from field name to its rule definitions, concatenating lists when a field
     * appears in several places.
     */
    private fun collectRules(method: Method): Map<String, List<ValidationRuleDefinition>> {
        // collect rules per variable
        val rules = mutableMapOf<String, List<ValidationRuleDefinition>>()
        RequestFields.getCurrentMethodValidationFields(method).forEach { (field, element) ->
            // handle only key value elements
            val valueElement = element.parent.parent
            KeyValueElement.from(valueElement)?.let { keyValue ->
                val valueRules = collectValueRules(keyValue) ?: return@forEach
                rules.merge(field, valueRules) { l1, l2 -> l1 + l2 }
            }
        }
        // remove duplicates and empty rule lists
        return rules
            .mapValues { it.value.distinct() }
            .filterValues { it.isNotEmpty() }
    }

    private fun createReplacementMethodReference(project: Project, variableName: String): MethodReference {
        // The escaped dollar yields a literal $, so a parameter named request gives
        // "$request->safe()".
        return PhpPsiElementFactory.createMethodReference(project, "\$$variableName->safe()")
    }

    private fun replaceParameterType(element: Parameter, newTypeFqn: String): PsiElement {
        // The new parameter text holds only the type and the name, for example "StoreUserRequest
        // $request".
        val newParameter = PhpPsiElementFactory.createComplexParameter(
            element.project,
            "${newTypeFqn} \$${element.name}"
        )
        return element.replace(newParameter)
    }

    private fun element(project: Project, editor: Editor?, file: PsiFile?): Parameter? {
        editor ?: return null
        file ?: return null
        if (LaravelIdeaSettings.getInstance(project).disabled()) {
            return null
        }
        // find the parameter at the caret
        val psiElement = file.findElementAt(editor.caretModel.offset) ?: return null
        val parameter = PsiTreeUtil.getParentOfType(
            psiElement,
            Parameter::class.java
        ) ?: return null
        // The declared type is compared as plain text, so any string other than exactly
        // \Illuminate\Http\Request disables the intention.
        if (parameter.declaredType.toString() != "\\Illuminate\\Http\\Request") {
            return null
        }
        return parameter
    }

    /**
     * Null when no settings exist under "createFormRequest"; both invoke and apply then return.
     */
    private fun codeGenerationSettings(settings: LaravelIdeaSettings) = settings.getCodeGenerationSettings(
        "createFormRequest"
    )

    /**
     * Nearest enclosing Method of the parameter, or null when there is none.
     */
    private fun method(element: Parameter) = PsiTreeUtil.getParentOfType(element, Method::class.java)

    override fun generatePreview(project: Project, editor: Editor, file: PsiFile): IntentionPreviewInfo {
        // No preview is offered, since invoke opens dialogs and generates a new class.
        return IntentionPreviewInfo.EMPTY
    }
}
