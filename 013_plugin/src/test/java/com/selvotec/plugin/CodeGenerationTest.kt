/*
 * Tests code generation end to end. Each test opens a project, usually with an ide.json that
 * declares generations, and answers the generation's questions through the replaced Messages.user.
 * It then runs an entry of the LaravelGenerations menu, or a ClassCodeGenerationSettings directly,
 * and checks the files written under the project's base path. project() and runFromMenu share the
 * config string and the Messages.user hook. noUser resets the hook after every test.
 */
package com.selvotec.plugin

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataMap
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.models.options.TextOption
import com.selvotec.plugin.generation.models.settings.classGeneration.ClassCodeGenerationSettings
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

class CodeGenerationTest {
    /**
     * In a Kotlin raw string ${'$'} yields a literal dollar sign, so the JSON keeps variables such
     * as ${INPUT_CLASS|className} for the plugin to fill. The regex wants a capital first letter,
     * then letters and slashes.
     */
    private val config = """
        {"codeGenerations": [{
          "id": "action", "name": "Action", "regex": "[A-Z][A-Za-z/]*",
          "files": [
            {"directory": "app/Actions", "appNamespace": "App\\Actions", "baseClass": "\\App\\Actions\\Action",
             "template": {"path": "stubs/action.stub", "parameters": {"NAME": "${'$'}{INPUT_CLASS|className}", "CLASS_SLUG": "${'$'}{INPUT_CLASS|className|kebabCase}", "BASE": "${'$'}{BASE_EXTENDS_STRING}", "FQN": "${'$'}{INPUT_FQN}"}}},
            {"directory": "tests/Actions", "name": "${'$'}{INPUT_CLASS|className}Test.php", "baseClass": "\\Tests\\TestCase",
             "template": {"path": "stubs/test.stub", "parameters": {"NAME": "${'$'}{INPUT_CLASS|className}", "BASE": "${'$'}{BASE_FQN}", "USES": "${'$'}{USES}"}}}
          ]}]}
    """.trimIndent()

    private fun project(): Project = openProject(mapOf(
        "ide.json" to config,
        "stubs/action.stub" to "class NAMEBASE // CLASS_SLUG FQN",
        "stubs/test.stub" to "USESclass NAMETest extends BASE",
    )).apply {
        // Action is declared an interface, which is why BASE_EXTENDS_STRING becomes " implements
        // Action" in the expected action file, while the class TestCase is extended.
        phpFile("app/Actions/Action.php", PhpClass("\\App\\Actions\\Action", isInterface = true))
        phpFile("tests/TestCase.php", PhpClass("\\Tests\\TestCase"))
    }

    /** Opens the generation menu of the project and runs its entry [title], the user answering [className] or, to a question in [answers], its answer. */
    private fun runFromMenu(project: Project, title: String, className: String, answers: Map<String, String> = emptyMap()) {
        val event = AnActionEvent(DataMap(mapOf(CommonDataKeys.PROJECT to project)))
        val menu = ActionManager.getInstance().getAction("LaravelGenerations") as ActionGroup
        menu.update(event)
        assertTrue(event.presentation.isEnabledAndVisible)
        // Messages.user plays the person answering dialogs: it maps each question's text to a
        // reply, the one listed in answers for that prompt, else className.
        Messages.user = { answers[it] ?: className }
        menu.getChildren(event).single { it.templatePresentation.text == title }.actionPerformed(event)
    }

    @AfterEach
    fun noUser() {
        // Messages.user is shared by all tests, so after each one it goes back to answering null
        // to every question.
        Messages.user = { null }
    }

    @Test
    fun `a custom generation from the menu makes each file from its stub, with its own base class`() {
        val project = project()
        runFromMenu(project, "Action", "Billing/PayInvoice")

        val action = File(project.basePath, "app/Actions/Billing/PayInvoice.php")
        // Worked through: Billing/PayInvoice puts class PayInvoice in app/Actions/Billing. It
        // gives CLASS_SLUG pay-invoice through kebabCase and INPUT_FQN
        // \App\Actions\Billing\PayInvoice. The stub's placeholder words are replaced as plain
        // text.
        assertEquals("class PayInvoice implements Action // pay-invoice \\App\\Actions\\Billing\\PayInvoice", action.readText())
        assertEquals("\nuse Tests\\TestCase;\nclass PayInvoiceTest extends TestCase", File(project.basePath, "tests/Actions/Billing/PayInvoiceTest.php").readText())
        assertEquals(action.path, FileEditorManager.getInstance(project).openFiles.last().path)
    }

    @Test
    fun `a name the generation refuses, or a file that exists, makes nothing`() {
        val project = project()
        // payInvoice starts with a lower-case letter, so the regex refuses it and no file is
        // written.
        runFromMenu(project, "Action", "payInvoice")
        assertFalse(File(project.basePath, "app/Actions/payInvoice.php").exists())

        // A file already at the target path keeps its content: generating Pay leaves "mine" as it
        // is.
        File(project.basePath, "app/Actions/Pay.php").apply { parentFile.mkdirs() }.writeText("mine")
        runFromMenu(project, "Action", "Pay")
        assertEquals("mine", File(project.basePath, "app/Actions/Pay.php").readText())
    }

    @Test
    fun `the user gives each option of a generation, which fills its variable`() {
        val project = openProject(mapOf(
            "ide.json" to """{"codeGenerations": [{"id": "job", "name": "Job", "parameters": [{"id": "queue", "name": "Queue", "variable": "QUEUE"}],
                "files": [{"directory": "app/Jobs", "template": {"path": "stubs/job.stub", "parameters": {"NAME": "${'$'}{INPUT_CLASS}", "ON": "${'$'}{QUEUE}"}}}]}]}""",
            "stubs/job.stub" to "class NAME // ON",
        ))
        runFromMenu(project, "Job", "SendMail", mapOf("Queue:" to "mails"))
        assertEquals("class SendMail // mails", File(project.basePath, "app/Jobs/SendMail.php").readText())
    }

    @Test
    fun `an option's value fills the template variable it names, not its id`() {
        val project = openProject(emptyMap())
        // Arguments in order: id, title, appNamespace, empty baseClass and classSuffix, template,
        // directory, options, hidden false. The TextOption's id is queue and its variable is
        // QUEUE. getCodeGenerator looks up the answer by id and stores it under the variable, so
        // ${QUEUE} becomes mails.
        val generation = ClassCodeGenerationSettings("job", "Job", "App\\Jobs", "", "", "class \${INPUT_CLASS} // \${QUEUE}", "app/Jobs",
                                                     listOf(TextOption("queue", "Queue", "QUEUE", null, false, false)), false)
        Messages.user = { if (it == "Queue:") "mails" else "SendMail" }
        generation.run(LaravelIdeaSettings.getInstance(project), null)
        assertEquals("class SendMail // mails", File(project.basePath, "app/Jobs/SendMail.php").readText())
    }

    @Test
    fun `a class name gets the generation's class suffix unless the setting is off`() {
        val project = openProject(emptyMap())
        // With no ide.json, Form Request is one of the plugin's own generations, and its suffix
        // turns UpdateInvoice into UpdateInvoiceRequest.
        runFromMenu(project, "Form Request", "UpdateInvoice")
        assertTrue("class UpdateInvoiceRequest extends FormRequest" in File(project.basePath, "app/Http/Requests/UpdateInvoiceRequest.php").readText())

        LaravelIdeaSettings.getInstance(project).codeGeneration.autoFillClassSuffixes = false
        runFromMenu(project, "Form Request", "ShowInvoice")
        assertTrue(File(project.basePath, "app/Http/Requests/ShowInvoice.php").exists())
    }

    @Test
    fun `the menu's form request for a class that exists is refused with a warning`() {
        val project = openProject(emptyMap())
        project.phpFile("app/Http/Requests/StoreInvoiceRequest.php", PhpClass("\\App\\Http\\Requests\\StoreInvoiceRequest"))
        val err = ByteArrayOutputStream()
        val stderr = System.err
        // The warning is printed to System.err, so it is captured in err with autoflush and the
        // old stream is restored in finally.
        System.setErr(PrintStream(err, true))
        try {
            runFromMenu(project, "Form Request", "StoreInvoiceRequest")
        } finally {
            System.setErr(stderr)
        }
        // StoreInvoiceRequest already ends in the suffix, so no second Request is added, and the
        // class declared at that path makes the generation fail with this warning.
        assertEquals("WARNING: Form Request failed: The class \\App\\Http\\Requests\\StoreInvoiceRequest exists already", err.toString().trim())
    }
}
