package com.selvotec.plugin.extension.intentions

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.PhpPsiElementFactory
import com.jetbrains.php.lang.psi.elements.ClassReference
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.jetbrains.php.lang.psi.elements.ParameterList
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.jetbrains.php.lang.psi.elements.Variable
import com.selvotec.plugin.common.classNames.Fqn
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.helpers.UseClassInserter

/** Edits of classes and methods that the dependency-injection intentions share. */
object CodeEditUtil {
    private const val CONSTRUCTOR = "__construct"
    /**
     * A constructor parameter that starts with a visibility modifier is a promoted property, so it
     * declares a field too.
     */
    private val VISIBILITY = Regex("""^(public|protected|private)\s""")

    /** [baseName], or it numbered, so that no field of the method's class (a promoted property included) has it. */
    fun getUnusedFieldName(method: Method, baseName: String): String {
        // For a method outside a class, nothing counts as taken, so baseName comes back as it is.
        val phpClass = method.containingClass
        // Promoted parameters count as taken names, since PHP declares a property for each of
        // them.
        val promoted = phpClass?.ownMethods?.firstOrNull { it.name == CONSTRUCTOR }?.parameters.orEmpty().filter { VISIBILITY.containsMatchIn(it.text) }
        return unusedName(baseName, phpClass?.fields.orEmpty().map { it.name } + promoted.map { it.name })
    }

    /** [baseName], or it numbered, so that no parameter or variable of the method has it. */
    fun getUnusedParameterName(method: Method, baseName: String): String =
        unusedName(baseName, method.parameters.map { it.name } + PsiTreeUtil.collectElementsOfType(method, Variable::class.java).map { it.name })

    /**
     * Tries baseName, then baseName2, baseName3 and so on. For "cache", with "cache" and "cache2"
     * taken, it gives "cache3". It always ends, because taken is finite.
     */
    private fun unusedName(baseName: String, taken: Collection<String>) =
        generateSequence(1) { it + 1 }.map { if (it == 1) baseName else "$baseName$it" }.first { it !in taken }

    /** `$this->name` for a field, else `$name`. */
    fun createVariable(project: Project, name: String, isField: Boolean): PsiElement =
        if (isField) PhpPsiElementFactory.createFieldReferenceUsingThis(project, name)
        else PhpPsiElementFactory.createPhpPsiFromText(project, Variable::class.java, "\$$name")

    /** Turns each static call on the class of [classReference] in [method] that [filter] accepts into a call on [variable]. */
    fun replaceClassReferenceWithVariable(method: Method, classReference: ClassReference, variable: PsiElement, filter: (MethodReference) -> Boolean) {
        // Only static calls whose class has the same FQN as classReference, compared ignoring
        // case, are rewritten.
        PsiTreeUtil.collectElementsOfType(method, MethodReference::class.java)
            .filter { it.isStatic && (it.classReference as? ClassReference)?.fqn.equals(classReference.fqn, ignoreCase = true) && filter(it) }
            // Inner calls first, so that an outer call takes its arguments as they are rewritten.
            .reversed()
            .forEach { call ->
                val replacement = PhpPsiElementFactory.createMethodReference(method.project, "${variable.text}->${call.name}()")
                // The factory builds the call with an empty argument list. The old call's list is
                // moved in as it stands, so arguments rewritten before stay rewritten.
                replacement.parameterList.replace(call.parameterList)
                call.replace(replacement)
            }
    }

    /** The class's constructor; one is added, before its first method, when it has none. None for an interface. */
    fun getOrCreateConstructor(phpClass: PhpClass): Method? {
        // PHP method names ignore case, so __CONSTRUCT also counts as the constructor.
        phpClass.ownMethods.firstOrNull { it.name.equals(CONSTRUCTOR, ignoreCase = true) }?.let { return it }
        // Nothing is added to an interface; the caller gets null instead.
        if (phpClass.isInterface) return null
        val constructor = PhpPsiElementFactory.createPhpPsiFromText(phpClass.project, Method::class.java, "public function $CONSTRUCTOR() {}")
        // A class with no methods gets the constructor before its last child instead.
        return phpClass.addBefore(constructor, phpClass.ownMethods.firstOrNull() ?: phpClass.lastChild) as Method
    }

    /** Adds the promoted property `private [readonly] Type $name` to the constructor's parameters. */
    fun addPromotedProperty(constructor: Method, fqn: Fqn, name: String) {
        // "readonly " is added only when the setting asks for it. Readonly properties need PHP 8.1
        // or later.
        val readonly = if (LaravelIdeaSettings.getInstance(constructor.project).codeGeneration.useReadOnlyProperties()) "readonly " else ""
        addParameter(constructor, "private $readonly${UseClassInserter(constructor).insertFqn(fqn)} \$$name")
    }

    /** Adds the parameter `Type $name` to the method's parameters. */
    fun addParameterToMethod(method: Method, fqn: Fqn, name: String) = addParameter(method, "${UseClassInserter(method).insertFqn(fqn)} \$$name")

    private fun addParameter(method: Method, parameter: String) {
        // The whole list is rebuilt from text. The new parameter goes last, and the existing ones
        // keep their text, defaults included.
        val parameters = method.parameters.map { it.text } + parameter
        // A method without a parameter list is left unchanged.
        PsiTreeUtil.getChildOfType(method, ParameterList::class.java)
            ?.replace(PhpPsiElementFactory.createParameterList(method.project, parameters.joinToString(", ")))
    }
}
