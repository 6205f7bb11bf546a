/*
 * Exercises two intentions that act on a method parameter.
 * MoveDependencyInjectionToConstructorIntention lifts a class-typed parameter into a promoted
 * constructor property. PromoteRequestToFormRequestIntention turns a Request parameter into a
 * generated form request class. Each test builds PHP files, puts the caret on a parameter with
 * editorAt, and runs the intention. It then compares the file text or the generated file on disk.
 * Popup answers (JBPopupFactory.user) and text prompts (Messages.user) are set per test and
 * cleared by noUser afterwards.
 */
package com.selvotec.plugin.extension.intentions

import com.intellij.openapi.ui.Messages
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.jetbrains.php.lang.psi.elements.AssignmentExpression
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.jetbrains.php.lang.psi.elements.Parameter
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.jetbrains.php.lang.psi.elements.PhpReturn
import com.jetbrains.php.lang.psi.elements.Statement
import com.jetbrains.php.lang.psi.elements.Variable
import com.selvotec.plugin.array
import com.selvotec.plugin.editorAt
import com.selvotec.plugin.extension.intentions.move_dependency.MoveDependencyInjectionToConstructorIntention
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
import java.io.File

class MethodIntentionsTest {
    @AfterEach
    fun noUser() {
        JBPopupFactory.user = { null }
        // A null answer means no text is entered at any name prompt.
        Messages.user = { null }
    }

    @Test
    fun `a class-typed parameter moves to a promoted constructor property, out of every method that takes it`() {
        val project = openProject(emptyMap())
        // Version 801 makes the move emit a promoted private readonly property in the constructor.
        LaravelIdeaSettings.getInstance(project).codeGeneration.changePhpVersion(801)
        val file = project.phpFile("app/Http/Controllers/OrderController.php", *phpHead("App\\Http\\Controllers", "Illuminate\\Contracts\\Mail\\Mailer"),
            PhpClass("\\App\\Http\\Controllers\\OrderController", listOf(
                Method("store", listOf(Parameter("mailer", "Mailer \$mailer"), Parameter("id", "int \$id")),
                       body = listOf(Statement(MethodReference("send", Variable("mailer"), listOf(Variable("id")))))),
                Method("update", listOf(Parameter("mailer", "Mailer \$mailer")), body = listOf(Statement(MethodReference("queue", Variable("mailer"), emptyList())))),
                Method("later", listOf(Parameter("mailer", "Mailer \$mailer")), body = listOf(Statement(MethodReference("later", Variable("mailer"), emptyList()))), isStatic = true),
                Method("create", listOf(Parameter("logger", "Logger \$logger")), isStatic = true))))
        val intention = intention<MoveDependencyInjectionToConstructorIntention>()
        var offered = emptyList<String>()
        JBPopupFactory.user = { items -> offered = items; 0 }

        // A scalar int parameter gets no offer.
        assertFalse(intention.runOn(file.editorAt("int \$id"), file))
        // The Logger parameter belongs only to the static create, and the intention is not offered
        // on it.
        assertFalse(intention.runOn(file.editorAt("Logger \$logger"), file))
        // The intention is offered on Mailer $mailer; store, update and the static later all take
        // that parameter.
        assertTrue(intention.runOn(file.editorAt("Mailer \$mailer"), file))
        // The count is 2 because only store and update qualify; the static later is left out.
        // Index 0 picks the first label, "From all 2 methods".
        assertEquals(listOf("From all 2 methods", "From this method only"), offered)
        // $mailer is dropped from store and update, and their uses become $this->mailer. The
        // static later keeps its own parameter and local variable. create is untouched.
        assertEquals("<?php\n\nnamespace App\\Http\\Controllers;\n\nuse Illuminate\\Contracts\\Mail\\Mailer;\nclass OrderController {\n" +
                     "public function __construct(private readonly Mailer \$mailer) {\n}\n" +
                     "public function store(int \$id) {\n\$this->mailer->send(\$id);\n}\npublic function update() {\n\$this->mailer->queue();\n}\n" +
                     "public static function later(Mailer \$mailer) {\n\$mailer->later();\n}\n" +
                     "public static function create(Logger \$logger) {\n}\n}\n", file.text)
        // The promoted property in the constructor gets no further offer.
        assertFalse(intention.runOn(file.editorAt("private readonly Mailer"), file))
    }

    @Test
    fun `a dependency moves to the constructor where the project's composer json requires PHP 8`() {
        // Each pair is a composer.json text and the expected availability. A require of php ^8.1
        // enables the intention. A file requiring only laravel/framework does not. No PHP version
        // is set in the settings here, so composer.json is what differs.
        for ((composer, offered) in listOf("""{"require": {"php": "^8.1"}}""" to true, """{"require": {"laravel/framework": "^11.0"}}""" to false)) {
            val project = openProject(mapOf("composer.json" to composer))
            val file = project.phpFile("app/Jobs/SendMail.php", *phpHead("App\\Jobs", "Illuminate\\Contracts\\Mail\\Mailer"),
                PhpClass("\\App\\Jobs\\SendMail", listOf(Method("handle", listOf(Parameter("mailer", "Mailer \$mailer"))))))
            // isAvailable is called directly, so only the availability check runs and nothing is
            // rewritten.
            assertEquals(offered, intention<MoveDependencyInjectionToConstructorIntention>().isAvailable(project, file.editorAt("Mailer \$mailer"), file))
        }
    }

    @Test
    fun `a request parameter becomes a generated form request holding the rules its validate calls named`() {
        val project = openProject(emptyMap())
        LaravelIdeaSettings.getInstance(project).codeGeneration.changePhpVersion(801)
        // Declares Request, and FormRequest extending it, in a vendor file so that both types
        // resolve in the controller.
        project.phpFile("vendor/laravel/Http.php", PhpClass("\\Illuminate\\Http\\Request"),
                        PhpClass("\\Illuminate\\Foundation\\Http\\FormRequest", superFQN = "\\Illuminate\\Http\\Request"))
        // Builds $request->validate([...]) from key/rule pairs.
        fun validate(vararg rules: Pair<String, Any>) = MethodReference("validate", Variable("request"), listOf(array(*rules)))
        val file = project.phpFile("app/Http/Controllers/PostController.php", *phpHead("App\\Http\\Controllers", "Illuminate\\Http\\Request"),
            PhpClass("\\App\\Http\\Controllers\\PostController", listOf(
                Method("store", listOf(Parameter("request", "Request \$request"), Parameter("id", "int \$id")), body = listOf(
                    Statement(AssignmentExpression(Variable("data"), validate("title" to literal("required|max:255"), "body" to array(literal("required"), literal("string"))))),
                    Statement(validate("tags" to literal("array"))),
                    PhpReturn(Variable("data")))))))
        val intention = intention<PromoteRequestToFormRequestIntention>()
        // Answers the class-name prompt with StorePostRequest.
        Messages.user = { "StorePostRequest" }

        assertFalse(intention.runOn(file.editorAt("int \$id"), file))
        assertTrue(intention.runOn(file.editorAt("Request \$request"), file))
        // The generated class lands in app/Http/Requests under namespace App\Http\Requests. Its
        // rules merge both validate calls in order. 'required|max:255' is split on the pipe into
        // ['required', 'max:255'], and array rules are kept as they are.
        assertEquals("""
            <?php

            namespace App\Http\Requests;

            use Illuminate\Foundation\Http\FormRequest;

            class StorePostRequest extends FormRequest
            {
                public function rules(): array
                {
                    return [
                        'title' => ['required', 'max:255'],
                        'body' => ['required', 'string'],
                        'tags' => ['array'],
                    ];
                }
            }

        """.trimIndent(), File(project.basePath, "app/Http/Requests/StorePostRequest.php").readText())
        // The parameter type becomes StorePostRequest and its import is added after the existing
        // use. The assigned validate call becomes $request->safe(), and the standalone validate
        // statement is removed.
        assertEquals("<?php\n\nnamespace App\\Http\\Controllers;\n\nuse Illuminate\\Http\\Request;\nuse App\\Http\\Requests\\StorePostRequest;\n" +
                     "class PostController {\npublic function store(StorePostRequest \$request, int \$id) {\n\$data = \$request->safe();\nreturn \$data;\n}\n}\n",
                     file.text)
        // A parameter already typed as the generated form request gets no further offer.
        assertFalse(intention.runOn(file.editorAt("StorePostRequest \$request"), file))
    }

    @Test
    fun `with nobody to agree to rules that reference outside variables, no form request is generated`() {
        val project = openProject(emptyMap())
        project.phpFile("vendor/laravel/Http.php", PhpClass("\\Illuminate\\Http\\Request"))
        val file = project.phpFile("app/Http/Controllers/PostController.php", *phpHead("App\\Http\\Controllers", "Illuminate\\Http\\Request"),
            PhpClass("\\App\\Http\\Controllers\\PostController", listOf(Method("store", listOf(Parameter("request", "Request \$request")), body = listOf(
                Statement(MethodReference("validate", Variable("request"), listOf(array("title" to Variable("max"))))))))))
        // Keeps the text before the run so the test can show afterwards that nothing changed.
        val text = file.text
        // A class name is supplied, but no popup answer is set, so nobody confirms rules that use
        // outside variables.
        Messages.user = { "StorePostRequest" }

        // runOn still reports true, yet no file is written and the controller text stays the same.
        assertTrue(intention<PromoteRequestToFormRequestIntention>().runOn(file.editorAt("Request \$request"), file))
        assertFalse(File(project.basePath, "app/Http/Requests/StorePostRequest.php").exists())
        assertEquals(text, file.text)
    }
}
