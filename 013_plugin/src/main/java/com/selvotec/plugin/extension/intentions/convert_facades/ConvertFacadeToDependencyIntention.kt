/*
 * Offers an editor intention that turns a facade call at the caret into an injected dependency.
 * isAvailable and invoke both start from getClassReference, and they need an enclosing method and
 * a facade FQN from getFacadeFqn. invoke ranks candidate types by how many of the method's called
 * names they provide, listing interface candidates before class candidates, and shows them in a
 * popup. When the user picks one, applyIntention adds a new variable, rewrites the matching calls
 * to use it, and declares it as a promoted constructor property or a method parameter.
 */
package com.selvotec.plugin.extension.intentions.convert_facades

import com.intellij.codeInsight.intention.HighPriorityAction
import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.PriorityAction
import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.intellij.openapi.application.runUndoTransparentWriteAction
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.intellij.openapi.util.Iconable
import com.intellij.psi.PsiFile
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.elements.ClassReference
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.jetbrains.php.lang.psi.elements.PhpReference
import com.selvotec.plugin.common.getNormalizedNamespace
import com.selvotec.plugin.common.helpers.getPublicMethods
import com.selvotec.plugin.common.looksLikeARealClassFqn
import com.selvotec.plugin.extension.intentions.CodeEditUtil
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.ssss4d.plugin_pack.strings.decapitalize
import icons.LaravelIcons
import javax.swing.Icon

class ConvertFacadeToDependencyIntention : HighPriorityAction, IntentionAction, Iconable {
    override fun getIcon(flags: Int): Icon = LaravelIcons.laravel

    override fun startInWriteAction(): Boolean = true

    override fun getFamilyName(): String {
        return "Convert Facade call to Dependency"
    }

    override fun getText(): String {
        return "Convert Facade call to Dependency"
    }

    override fun getPriority(): PriorityAction.Priority =
        PriorityAction.Priority.TOP

    override fun generatePreview(project: Project, editor: Editor, file: PsiFile): IntentionPreviewInfo =
        IntentionPreviewInfo.EMPTY

    override fun isAvailable(project: Project, editor: Editor?, file: PsiFile?): Boolean {
        if (editor == null || file == null) return false
        val settings = LaravelIdeaSettings.getInstance(project)
        // The intention is also hidden when constructor property promotion is off in settings,
        // even though the METHOD placement adds a plain parameter.
        if (settings.disabled() || !settings.codeGeneration.useConstructorPropertyPromotion()) return false

        val classRef = getClassReference(editor, file) ?: return false
        // An enclosing method is required because every later step, including name collection and
        // rewriting, works inside that method.
        PsiTreeUtil.getParentOfType(classRef, Method::class.java) ?: return false

        val fqn = getFacadeFqn(classRef, settings)
        return !fqn.isNullOrEmpty()
    }

    override fun invoke(project: Project, editor: Editor?, file: PsiFile?) {
        if (editor == null || file == null) return
        val settings = LaravelIdeaSettings.getInstance(project)
        if (settings.disabled()) return

        val target = getClassReference(editor, file) ?: return
        val implementations = possibleImplementations(target) ?: return
        val popup = JBPopupFactory.getInstance().createListPopup(
            FacadeContractReplacementSelectionListStep(project, implementations) { placement, contract ->
                runUndoTransparentWriteAction { applyIntention(target, placement, contract) }
            }
        )
        popup.showInBestPositionFor(editor)
    }

    fun applyIntention(element: ClassReference, placement: DependencyPlacement, contract: FacadeDependency) {
        val method = PsiTreeUtil.getParentOfType(element, Method::class.java) ?: return
        val klass = method.containingClass ?: return
        val project = element.project

        val rootClasses = LaravelIdeaSettings.getInstance(project).phpIndex
            .getAnyByFQN(contract.fqn.value)
        // getAnyByFQN can return several classes for one FQN, so their public method names are
        // merged.
        val dependencyMethodNames = rootClasses.flatMap { root -> root.getPublicMethods().map { it.name } }

        val allMethodsFromInjectedClasses = dependencyMethodNames.toSet()

        // A reference without a name falls back to the base name "dependency".
        val baseName = element.name?.decapitalize() ?: "dependency"
        val newFieldName =
            if (placement == DependencyPlacement.CONSTRUCTOR) CodeEditUtil.getUnusedFieldName(method, baseName)
            else CodeEditUtil.getUnusedParameterName(method, baseName)

        val variable = CodeEditUtil.createVariable(project, newFieldName, placement == DependencyPlacement.CONSTRUCTOR)
        // The predicate limits the rewrite to calls whose name the chosen contract declares
        // publicly; other calls on the facade stay as they are.
        CodeEditUtil.replaceClassReferenceWithVariable(method, element, variable) {
            allMethodsFromInjectedClasses.contains(it.name)
        }

        when (placement) {
            DependencyPlacement.CONSTRUCTOR -> {
                val constructor = CodeEditUtil.getOrCreateConstructor(klass)
                // If no constructor is obtained, the calls are still rewritten but no promoted
                // property is added.
                if (constructor != null) {
                    CodeEditUtil.addPromotedProperty(constructor, contract.fqn, newFieldName)
                }
            }

            DependencyPlacement.METHOD -> CodeEditUtil.addParameterToMethod(method, contract.fqn, newFieldName)
        }
    }

    fun getClassReference(editor: Editor, file: PsiFile): ClassReference? {
        val offset = editor.caretModel.offset
        val elementAt = file.findElementAt(offset) ?: return null
        val parent = elementAt.parent
        // The caret token's direct parent must be a reference. For a call such as Cache::get, the
        // class reference is taken from the method reference's children.
        return if (parent is PhpReference) {
            return when (parent) {
                is MethodReference -> PsiTreeUtil.getChildOfType(parent, ClassReference::class.java)
                is ClassReference -> parent
                else -> null
            }
        } else null
    }

    private fun getFacadeFqn(element: ClassReference, settings: LaravelIdeaSettings): String? {
        val fqn = element.fqn
        return if (fqn != null && fqn.looksLikeARealClassFqn()) {
            // A name such as \Illuminate\Support\Facades\Cache contains "\Facades\" and is
            // normalized directly. A root alias such as \Cache is resolved through the configured
            // alias map, and yields null when it is not listed.
            if (fqn.contains("\\Facades\\")) {
                fqn.getNormalizedNamespace()
            } else {
                settings.facades.aliases[fqn]
            }
        } else null
    }

    /**
     * Counts the calls on the class that the reference under the caret names, made through any
     * reference to it in the method.
     */
    private fun collectUsedMethodNames(classReference: ClassReference, operatedMethod: Method): List<String> =
        PsiTreeUtil.collectElementsOfType(operatedMethod, MethodReference::class.java)
            .filter { (it.classReference as? ClassReference)?.fqn == classReference.fqn }
            .mapNotNull { it.name }
            .distinct()

    /**
     * Interface candidates come first in the result, then class candidates. The list can be empty
     * even when the method exists.
     */
    private fun possibleImplementations(element: ClassReference): List<FacadeDependency>? {
        val method = PsiTreeUtil.getParentOfType(element, Method::class.java) ?: return null
        val methodNames = collectUsedMethodNames(element, method)

        return collectFitting(element, methodNames, DependencyInjectionType.INTERFACE) +
                collectFitting(element, methodNames, DependencyInjectionType.CLASS)
    }

    /**
     * Example ranking: the method calls get and put; A provides get, put and has, so its count is
     * 2; B provides only get, so 1; C provides neither, so it is dropped. The result is A then B,
     * and distinctBy keeps the highest-ranked entry when an FQN repeats.
     */
    private fun collectFitting(
        element: ClassReference, methodNames: List<String>, injectStrategy: DependencyInjectionType
    ): List<FacadeDependency> {
        val project = element.project
        val settings = LaravelIdeaSettings.getInstance(project)

        val fqn = getFacadeFqn(element, settings) ?: return emptyList()

        // The filter from injectStrategy decides whether implemented interfaces or extended
        // classes of the facade are collected.
        val facadeImplementations = settings.facades.collectImplementedOrExtended(fqn, injectStrategy.collectionFilter())

        // Rank candidates by how many of the used methods they provide
        return facadeImplementations
            .map { className ->
                className to settings.phpIndex.getAnyByFQN(className.value)
                    .flatMap { root -> root.getPublicMethods().map { it.name } }
            }
            .map { (className, dependencyMethodNames) ->
                className to dependencyMethodNames.intersect(methodNames).size
            }
            .filter { (_, count) -> count > 0 }
            .sortedByDescending { (_, matched) -> matched }
            .distinctBy { it.first.value }
            .map { (className, _) -> FacadeDependency(className, injectStrategy) }
    }
}
