package com.selvotec.plugin.extension.intentions.convert_facades

import com.intellij.openapi.project.Project
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.selvotec.plugin.common.classNames.Fqn
import com.selvotec.plugin.common.popups.ChoiceListStep

/** A class or interface that can be injected in place of a facade. */
data class FacadeDependency(val fqn: Fqn, val type: DependencyInjectionType)

/** Whether the dependency is an interface the facade's class implements or a class it is or extends. */
enum class DependencyInjectionType {
    INTERFACE, CLASS;

    /**
     * INTERFACE keeps only interfaces and CLASS keeps only non-interfaces. For example, INTERFACE
     * applied to a class gives false.
     */
    fun collectionFilter(): (PhpClass) -> Boolean = { it.isInterface == (this == INTERFACE) }
}

/** Where the dependency is injected: a promoted property of the constructor, or a parameter of the method. */
enum class DependencyPlacement(val title: String) {
    /**
     * The title is shown in parentheses after the dependency's name in the popup, as in "\Foo\Bar
     * (method parameter)".
     */
    CONSTRUCTOR("constructor"), METHOD("method parameter")
}

/** The popup of the dependencies that may replace a facade, each in each place. */
class FacadeContractReplacementSelectionListStep(
    project: Project,
    dependencies: List<FacadeDependency>,
    onChosen: (DependencyPlacement, FacadeDependency) -> Unit,
) : ChoiceListStep<Pair<DependencyPlacement, FacadeDependency>>(
    "Inject instead of the facade",
    dependencies.flatMap { dependency -> DependencyPlacement.entries.map { it to dependency } },
    { (placement, dependency) -> "${dependency.fqn} (${placement.title})" },
    { (placement, dependency) -> onChosen(placement, dependency) },
)
