/*
 * Exercises the two facade intentions against PHP files built in memory.
 * ConvertRootFacadeCallIntention rewrites a root-namespace facade call and imports the facade.
 * ConvertFacadeToDependencyIntention replaces facade calls with calls on an injected dependency.
 * Each test opens a project, writes files through phpFile, puts the caret on a text fragment with
 * editorAt, and runs the intention with runOn, whose Boolean tells whether it applied. It then
 * compares the whole file text. Popup answers come from JBPopupFactory.user, which noUser clears
 * after every test so that one test's answer cannot reach the next.
 */
package com.selvotec.plugin.extension.intentions

import com.intellij.openapi.ui.popup.JBPopupFactory
import com.jetbrains.php.lang.psi.elements.ClassConstantReference
import com.jetbrains.php.lang.psi.elements.ClassReference
import com.jetbrains.php.lang.psi.elements.Field
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.jetbrains.php.lang.psi.elements.PhpModifier
import com.jetbrains.php.lang.psi.elements.PhpReturn
import com.jetbrains.php.lang.psi.elements.Statement
import com.selvotec.plugin.editorAt
import com.selvotec.plugin.extension.intentions.convert_facades.ConvertFacadeToDependencyIntention
import com.selvotec.plugin.extension.intentions.convert_facades.ConvertRootFacadeCallIntention
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.intention
import com.selvotec.plugin.literal
import com.selvotec.plugin.openProject
import com.selvotec.plugin.phpFile
import com.selvotec.plugin.phpHead
import com.selvotec.plugin.runOn
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FacadeIntentionsTest {
    /**
     * Builds a static call such as Cache::get('a'). Each argument string is wrapped by literal, so
     * "a" prints as the quoted 'a'.
     */
    private fun staticCall(name: String, className: String, vararg arguments: String) =
        MethodReference(name, ClassReference(className), arguments.map(::literal), isStatic = true)

    @AfterEach
    fun noUser() {
        // A null answer means no item is picked in any popup a later test raises without setting
        // its own answer.
        JBPopupFactory.user = { null }
    }

    @Test
    fun `an aliased facade call becomes a call of the facade, imported, in the whole method`() {
        // An empty map gives a project with no extra files, for instance no composer.json.
        val project = openProject(emptyMap())
        val file = project.phpFile("app/Http/Controllers/ReportController.php", *phpHead("App\\Http\\Controllers"),
            PhpClass("\\App\\Http\\Controllers\\ReportController", listOf(
                Method("show", body = listOf(Statement(staticCall("put", "\\Cache", "a", "b")), PhpReturn(staticCall("get", "\\Cache", "a")))),
                Method("other", body = listOf(PhpReturn(staticCall("get", "\\Cache", "b")))))))
        val intention = intention<ConvertRootFacadeCallIntention>()

        // With the caret on \Cache::get inside show, the expected text has both of show's calls
        // rewritten and Cache imported. The same call in other keeps its leading backslash, so the
        // rewrite is limited to the method holding the caret.
        assertTrue(intention.runOn(file.editorAt("\\Cache::get"), file))
        assertEquals("<?php\n\nnamespace App\\Http\\Controllers;\n\nuse Illuminate\\Support\\Facades\\Cache;\n" +
                     "class ReportController {\npublic function show() {\nCache::put('a', 'b');\nreturn Cache::get('a');\n}\n" +
                     "public function other() {\nreturn \\Cache::get('b');\n}\n}\n", file.text)
        // Once rewritten, Cache::put no longer starts with a backslash, and the intention reports
        // false instead of applying again.
        assertFalse(intention.runOn(file.editorAt("Cache::put"), file))
    }

    @Test
    fun `a facade call becomes a call on the injected candidate that has the most of the methods called`() {
        val project = openProject(emptyMap())
        // The accessor returns the class reference PaymentGateway, which the use line resolves to
        // \App\Services\PaymentGateway, the class backing the Payments facade.
        project.phpFile("app/Facades/Payments.php", *phpHead("App\\Facades", "App\\Services\\PaymentGateway"),
            PhpClass("\\App\\Facades\\Payments", listOf(Method("getFacadeAccessor", modifier = PhpModifier.PROTECTED, isStatic = true,
                                                               body = listOf(PhpReturn(ClassReference("PaymentGateway")))))))
        // Charges declares only charge, while Billing and PaymentGateway declare charge and
        // refund. The store method calls both charge and refund on Payments.
        project.phpFile("app/Services/PaymentGateway.php", *phpHead("App\\Services"),
            PhpClass("\\App\\Services\\Charges", listOf(Method("charge")), isInterface = true),
            PhpClass("\\App\\Services\\Billing", listOf(Method("charge"), Method("refund")), isInterface = true),
            PhpClass("\\App\\Services\\PaymentGateway", listOf(Method("charge"), Method("refund")), interfaceNames = listOf("Charges", "Billing")))
        val file = project.phpFile("app/Http/Controllers/OrderController.php", *phpHead("App\\Http\\Controllers", "App\\Facades\\Payments"),
            PhpClass("\\App\\Http\\Controllers\\OrderController", listOf(Field("orders"), Method("store", body = listOf(
                Statement(staticCall("charge", "Payments", "10")), Statement(staticCall("refund", "Payments")), Statement(staticCall("find", "User")))))))
        val intention = intention<ConvertFacadeToDependencyIntention>()
        val generation = LaravelIdeaSettings.getInstance(project).codeGeneration
        var offered = emptyList<String>()
        // Records the labels shown in the popup and answers with index 0, the first label.
        JBPopupFactory.user = { items -> offered = items; 0 }

        // At version 704 the intention is not offered on a facade call. At 801 it is, and the
        // result uses a promoted constructor property.
        generation.changePhpVersion(704)
        assertFalse(intention.runOn(file.editorAt("Payments::charge"), file))
        generation.changePhpVersion(801)
        // User is not a facade in this project, so its static call gets no offer.
        assertFalse(intention.runOn(file.editorAt("User::find"), file))
        assertTrue(intention.runOn(file.editorAt("Payments::charge"), file))
        // Six labels are expected, ordered by class name, each class once as a constructor
        // dependency and once as a method parameter. Index 0 therefore picks
        // "\App\Services\Billing (constructor)".
        assertEquals(listOf("\\App\\Services\\Billing (constructor)", "\\App\\Services\\Billing (method parameter)",
                            "\\App\\Services\\Charges (constructor)", "\\App\\Services\\Charges (method parameter)",
                            "\\App\\Services\\PaymentGateway (constructor)", "\\App\\Services\\PaymentGateway (method parameter)"), offered)
        // Billing is imported and injected as the promoted private readonly $payments. Both
        // Payments calls become $this->payments calls, User::find stays, and the Payments import
        // is left in place.
        assertEquals("<?php\n\nnamespace App\\Http\\Controllers;\n\nuse App\\Facades\\Payments;\nuse App\\Services\\Billing;\n" +
                     "class OrderController {\npublic \$orders;\npublic function __construct(private readonly Billing \$payments) {\n}\n" +
                     "public function store() {\n\$this->payments->charge('10');\n\$this->payments->refund();\nUser::find();\n}\n}\n", file.text)
    }

    @Test
    fun `a facade whose accessor returns the class constant of a class is backed by that class`() {
        // Same setup as the previous test, except the accessor returns PaymentGateway::class, a
        // class constant reference named class.
        val project = openProject(emptyMap())
        project.phpFile("app/Facades/Payments.php", *phpHead("App\\Facades", "App\\Services\\PaymentGateway"),
            PhpClass("\\App\\Facades\\Payments", listOf(Method("getFacadeAccessor", modifier = PhpModifier.PROTECTED, isStatic = true,
                body = listOf(PhpReturn(ClassConstantReference(ClassReference("PaymentGateway"), "class")))))))
        project.phpFile("app/Services/PaymentGateway.php", *phpHead("App\\Services"), PhpClass("\\App\\Services\\PaymentGateway", listOf(Method("charge"))))
        val file = project.phpFile("app/Http/Controllers/OrderController.php", *phpHead("App\\Http\\Controllers", "App\\Facades\\Payments"),
            PhpClass("\\App\\Http\\Controllers\\OrderController", listOf(Method("store", body = listOf(Statement(staticCall("charge", "Payments")))))))
        var offered = emptyList<String>()
        JBPopupFactory.user = { items -> offered = items; 0 }
        LaravelIdeaSettings.getInstance(project).codeGeneration.changePhpVersion(801)

        assertTrue(intention<ConvertFacadeToDependencyIntention>().runOn(file.editorAt("Payments::charge"), file))
        // PaymentGateway implements no interfaces here, so its two placements are the only labels
        // offered.
        assertEquals(listOf("\\App\\Services\\PaymentGateway (constructor)", "\\App\\Services\\PaymentGateway (method parameter)"), offered)
    }
}
