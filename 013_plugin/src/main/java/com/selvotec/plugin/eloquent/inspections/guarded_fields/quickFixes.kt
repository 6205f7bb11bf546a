/*
 * Fixes for the assignment of a guarded attribute. Two edit the code: one widens the model's
 * $fillable, the other switches the call to its force variant. The other two add an exclusion to
 * the project's inspection settings, either for an attribute of one model or for the attribute
 * alone.
 */
package com.selvotec.plugin.eloquent.inspections.guarded_fields

import com.intellij.codeInspection.LocalQuickFix
import com.intellij.codeInspection.ProblemDescriptor
import com.intellij.openapi.project.Project
import com.intellij.psi.impl.source.tree.LeafPsiElement
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.psi.PhpPsiElementFactory
import com.jetbrains.php.lang.psi.elements.ArrayCreationExpression
import com.jetbrains.php.lang.psi.elements.Field
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.selvotec.plugin.common.classNames.Fqn
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/** Adds [field] to the $fillable of the model [modelFqn] ([modelClass] when the caller holds it), which is made when missing. */
class EloquentGuardedAttributeQuickFix(private val field: String, private val modelFqn: Fqn, private val modelClass: PhpClass?) : LocalQuickFix {
    override fun getFamilyName() = "Add '$field' to \$fillable of $modelFqn"

    override fun applyFix(project: Project, descriptor: ProblemDescriptor) {
        val settings = LaravelIdeaSettings.getInstance(project)
        // Without a held class, the first index hit for the FQN is used; with no hit the fix does
        // nothing.
        val model = modelClass ?: settings.phpIndex.getAnyByFQN(modelFqn.value).firstOrNull() ?: return
        val literal = settings.codeGeneration.makeLiteral(field)
        // A $fillable inherited from a parent is not among ownFields, so a new field is added to
        // this class instead.
        val fillable = model.ownFields.firstOrNull { it.name == "fillable" && !it.isConstant }
        val array = fillable?.defaultValue as? ArrayCreationExpression
        if (array != null) {
            // Leaf tokens such as brackets and commas are dropped and each other child's text is
            // kept, so ['name'] plus the literal for email becomes ['name', 'email'].
            val items = array.children.filter { it !is LeafPsiElement }.map { it.text } + literal
            array.replace(PhpPsiElementFactory.createPhpPsiFromText(project, ArrayCreationExpression::class.java, items.joinToString(", ", "[", "]")))
        } else {
            val newField = PhpPsiElementFactory.createPhpPsiFromText(project, Field::class.java, "protected \$fillable = [$literal];")
            // A $fillable that is not an array literal is replaced whole. With none, the field
            // goes after the class's opening brace, and without a brace nothing is added.
            if (fillable != null) fillable.replace(newField) else model.addAfter(newField, model.node.findChildByType(PhpTokenTypes.chLBRACE)?.psi ?: return)
        }
    }
}

/** Calls the unguarded variant of [methodName] (forceFill(), forceCreate()), which assigns guarded attributes too. */
class EloquentGuardedAttributeForceFillQuickFix(private val methodName: String) : LocalQuickFix {
    /**
     * E.g. fill gives forceFill and create gives forceCreate.
     */
    private val forced = "force" + methodName.replaceFirstChar { it.uppercase() }

    override fun getFamilyName() = "Call $forced() instead of $methodName()"

    override fun applyFix(project: Project, descriptor: ProblemDescriptor) {
        // The call must still be named methodName, so the fix does nothing once the call has been
        // renamed.
        val call = PsiTreeUtil.getParentOfType(descriptor.psiElement, MethodReference::class.java)?.takeIf { it.name == methodName } ?: return
        call.setName(forced)
    }
}

/** Makes the inspection accept [field] on the model [modelFqn] ([modelClass] when the caller holds it). */
class EloquentGuardedAttributeAndClassExcludeFix(private val field: String, private val modelFqn: Fqn, private val modelClass: PhpClass?) : LocalQuickFix {
    override fun getFamilyName() = "Don't report '$field' of $modelFqn"

    override fun applyFix(project: Project, descriptor: ProblemDescriptor) {
        // Entries take the form Model::field, with the FQN read from the held class when there is
        // one.
        LaravelIdeaSettings.getInstance(project).inspections.unguardedFieldExclusionList += "${modelClass?.fqn ?: modelFqn}::$field"
    }
}

/** Makes the inspection accept [field] on every model. */
class EloquentGuardedAttributeExcludeFix(private val field: String) : LocalQuickFix {
    override fun getFamilyName() = "Don't report '$field'"

    override fun applyFix(project: Project, descriptor: ProblemDescriptor) {
        LaravelIdeaSettings.getInstance(project).inspections.unguardedFieldExclusionList += field
    }
}
