/*
 * Reports array keys passed to Eloquent mass-assignment calls that the model's guarded or fillable
 * lists would block. buildVisitor hands checking to the visitor only when the settings allow it.
 * For each matched call, inspect resolves the model class and reads its unguarded, fillable and
 * guarded defaults, then checks each direct key of the call's array argument. The four boolean
 * helpers are internal tests on a method reference or its types.
 */
package com.selvotec.plugin.eloquent.inspections.guarded_fields

import com.intellij.codeInspection.LocalInspectionTool
import com.intellij.codeInspection.ProblemsHolder
import com.intellij.psi.PsiElementVisitor
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.psi.elements.ArrayCreationExpression
import com.jetbrains.php.lang.psi.elements.ArrayHashElement
import com.jetbrains.php.lang.psi.elements.FunctionReference
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.jetbrains.php.lang.psi.elements.NewExpression
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor
import com.selvotec.plugin.common.helpers.fqnObject
import com.selvotec.plugin.common.helpers.getStringValues
import com.selvotec.plugin.common.helpers.isExtends
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.conditions.MethodCondition
import com.selvotec.plugin.common.psi.method.conditions.conditionAll
import com.selvotec.plugin.common.psi.method.conditions.MethodNameCondition
import com.selvotec.plugin.eloquent.EloquentSpecificClasses
import com.selvotec.plugin.eloquent.completions.getDefaultEloquentWrapperFactory
import com.selvotec.plugin.eloquent.conditions.EloquentCallCondition
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.ssss4d.plugin_pack.strings.getAllBefore

class LaravelEloquentGuardedAttributeAssignmentInspection : LocalInspectionTool() {
   /**
    * Pairs the accepted method names with EloquentCallCondition through conditionAll.
    */
   val condition: MethodCondition = conditionAll(
      MethodNameCondition(setOf("fill", "create", "update", "updateOrCreate", "firstOrCreate", "firstOrNew", "make")),
      EloquentCallCondition()
   )
   /**
    * Only these two names can count as builder-level calls in isBuilderUpdate.
    */
   private val builderSqlMethods = setOf("update", "firstOrCreate")

   override fun buildVisitor(problems: ProblemsHolder, isOnTheFly: Boolean): PsiElementVisitor {
      val project = problems.project
      val settings = LaravelIdeaSettings.getInstance(project)
      // When the plugin or this inspection is switched off, the empty visitor is returned and
      // inspect is never reached.
      return if (!settings.disabled() && !settings.eloquentService.isUnguardedInspectionDisabled) {
         LaravelEloquentGuardedAttributeAssignmentVisitor(this, problems)
      } else PhpElementVisitor.EMPTY
   }

   internal fun inspect(context: CompletionContext, problems: ProblemsHolder) {
      // If the wrapper, its model info or the real model class cannot be resolved, the call is
      // skipped without a report.
      val wrapper = getDefaultEloquentWrapperFactory().invoke(context) ?: return
      val information = wrapper.eloquentInfo() ?: return
      val phpClass = information.realModelClass ?: return
      // The unguarded default is compared as raw source text, so only a literal true, in any
      // letter case, matches.
      val unguarded = phpClass.findFieldByName("unguarded", false)?.defaultValue?.text
      if (unguarded?.lowercase() == "true") return
      // A fillable or guarded default that is not an array literal counts as an empty list.
      val fillable = phpClass.findFieldByName("fillable", false)?.defaultValue as? ArrayCreationExpression
      val fillableValues = fillable?.let { getStringValues(it) } ?: emptyList()
      val guarded = phpClass.findFieldByName("guarded", false)?.defaultValue as? ArrayCreationExpression
      val guardedValues = guarded?.let { getStringValues(it) } ?: emptyList()
      // A model with neither a guarded nor a fillable list, or only empty ones, is never reported; an unguarded default of
      // "true" in any letter case also ends the check.
      if (guardedValues.isEmpty() && fillableValues.isEmpty()) return

      val settings = LaravelIdeaSettings.getInstance(context.project)
      val patterns = settings.inspections
      PsiTreeUtil.findChildrenOfType(context.referenceElement, StringLiteralExpression::class.java)
         // only keys of the array passed directly to this call, not keys of nested arrays
         .filter { element ->
            val parent = element.parent ?: return@filter false
            // Keeps only strings whose direct parent is an array key, so plain values and
            // positional entries are ignored.
            if (parent.node.elementType != PhpElementTypes.ARRAY_KEY) return@filter false
            val funcParent = PsiTreeUtil.findFirstParent(parent) { it is FunctionReference || it is NewExpression }
            // The nearest enclosing call or new expression must be this call itself, and the key's
            // fourth ancestor must not be a hash entry.
            funcParent == context.referenceElement && parent.parent?.parent?.parent?.parent !is ArrayHashElement
         }
         .forEach { element ->
            val attributeName = element.contents
            // Exclusions match either the bare attribute name or the model's fqnObject joined to
            // it with "::".
            if (attributeName.isEmpty() || attributeName in patterns.unguardedFieldExclusionList) return@forEach
            if ("${phpClass.fqnObject}::$attributeName" in patterns.unguardedFieldExclusionList) return@forEach
            // A fillable match, ignoring case, clears the key even if guarded also lists it.
            if (fillableValues.any { it.value.equals(attributeName, true) }) return@forEach

            val methodName = context.methodReference?.name
            val quickFixes = listOfNotNull(
               EloquentGuardedAttributeQuickFix(attributeName, phpClass.fqnObject, null),
               methodName?.let { if (it in listOf("fill", "create")) EloquentGuardedAttributeForceFillQuickFix(it) else null },
               EloquentGuardedAttributeAndClassExcludeFix(attributeName, phpClass.fqnObject, null),
               EloquentGuardedAttributeExcludeFix(attributeName)
            ).toTypedArray()

            // Branch order matters: with fillable ['name'] and no guarded list, key 'email' falls
            // to the third branch and is reported as not fillable, while a guarded-only model
            // reports nothing for unlisted keys.
            when {
               // "*" guards every attribute
               guardedValues.firstOrNull()?.value == "*" ->
                  problems.registerProblem(element, "Guarded attribute assignment, attribute '$attributeName' is guarded.", *quickFixes)
               // Names containing "->" are cut with getAllBefore("->") before the case-insensitive
               // guarded comparison.
               guardedValues.any { it.value.equals(if (attributeName.contains("->")) attributeName.getAllBefore("->") else attributeName, true) } ->
                  problems.registerProblem(element, "Guarded attribute assignment, attribute '$attributeName' is guarded.", *quickFixes)
               fillableValues.isNotEmpty() ->
                  problems.registerProblem(element, "Guarded attribute assignment, attribute '$attributeName' is not fillable.", *quickFixes)
            }
         }
   }

   /**
    * Checks the reference and its ancestors for a static call named unguarded, such as a closure
    * passed to it.
    */
   internal fun hasUnguardingWrapper(methodReference: MethodReference): Boolean {
      return PsiTreeUtil.findFirstParent(methodReference) { it is MethodReference && it.isStatic && it.name == "unguarded" } != null
   }

   /**
    * True when any enclosing class extends the Seeder class.
    */
   internal fun isSeeder(methodReference: MethodReference): Boolean =
      PsiTreeUtil.findFirstParent(methodReference) { it is PhpClass && it.isExtends("\\Illuminate\\Database\\Seeder") } != null

   /**
    * Needs the exact Factory name in the type list; subclasses are not matched.
    */
   internal fun isFactoryCall(types: List<String>): Boolean =
      types.contains("\\Illuminate\\Database\\Eloquent\\Factories\\Factory")

   /**
    * A null method name returns false, as does any type list with no query-builder name.
    */
   internal fun isBuilderUpdate(methodReference: MethodReference, types: List<String>): Boolean {
      val name = methodReference.name ?: return false
      if (name !in builderSqlMethods) return false
      return types.any { EloquentSpecificClasses.isEloquentQueryBuilderFqn(it) }
   }
}
