/*
 * Tests Eloquent features through the test host: the scope-to-attribute intentions, the
 * mass-assignment inspection and the changes it offers, and navigation from a database table to
 * its models. Each test opens an empty project and writes PHP files built from PSI elements with
 * phpFile(), which also indexes them. It then runs intentions, inspections or actions and compares
 * the resulting text.
 */
package com.selvotec.plugin.eloquent

import com.intellij.codeInspection.LocalInspectionTool
import com.intellij.database.vfs.DatabaseElementVirtualFileImpl
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataMap
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiElement
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.elements.ClassReference
import com.jetbrains.php.lang.psi.elements.Field
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.jetbrains.php.lang.psi.elements.Parameter
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.jetbrains.php.lang.psi.elements.PhpModifier
import com.jetbrains.php.lang.psi.elements.PhpReturn
import com.jetbrains.php.lang.psi.elements.Statement
import com.jetbrains.php.lang.psi.elements.Variable
import com.selvotec.plugin.array
import com.selvotec.plugin.editorAt
import com.selvotec.plugin.eloquent.actions.ConvertAllScopeCallsToAttributeIntentionAction
import com.selvotec.plugin.eloquent.actions.ConvertScopeCallToAttributeIntentionAction
import com.selvotec.plugin.eloquent.inspections.guarded_fields.LaravelEloquentGuardedAttributeAssignmentInspection
import com.selvotec.plugin.intention
import com.selvotec.plugin.literal
import com.selvotec.plugin.openProject
import com.selvotec.plugin.phpFile
import com.selvotec.plugin.phpHead
import com.selvotec.plugin.runOn
import host.Host
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EloquentTest {
    /**
     * Builds a class in App\Models whose parent is the short name Model, which each file imports
     * from Illuminate\Database\Eloquent through phpHead().
     */
    private fun model(name: String, vararg members: PsiElement) =
        PhpClass("\\App\\Models\\$name", members.toList(), superFQN = "Model")

    @Test
    fun `scope methods become methods with the scope attribute, one or all of a model`() {
        val project = openProject(emptyMap())
        // Post has a public scope with a body, a protected scope, a private scope and a plain
        // method, so each case of the conversion appears.
        val file = project.phpFile("app/Models/Post.php", *phpHead("App\\Models", "Illuminate\\Database\\Eloquent\\Model"), model("Post",
            Method("scopePublished", listOf(Parameter("query")), body = listOf(PhpReturn(MethodReference("where", Variable("query"), listOf(literal("published")))))),
            Method("scopePopular", listOf(Parameter("query")), PhpModifier.PROTECTED),
            Method("scopeHidden", modifier = PhpModifier.PRIVATE),
            Method("title")))
        val one = intention<ConvertScopeCallToAttributeIntentionAction>()
        val all = intention<ConvertAllScopeCallsToAttributeIntentionAction>()

        // While no class \Illuminate\Database\Eloquent\Attributes\Scope is indexed, the intention
        // is not offered, even inside a scope's body.
        assertFalse(one.runOn(file.editorAt("\$query->where"), file))
        project.phpFile("vendor/laravel/Scope.php", PhpClass("\\Illuminate\\Database\\Eloquent\\Attributes\\Scope"))
        // Once that class exists, a non-scope method such as title() still doesn't get the
        // intention.
        assertFalse(one.runOn(file.editorAt("title"), file))
        assertTrue(one.runOn(file.editorAt("\$query->where"), file))
        // The all-scopes intention is offered from any method of the model, here title().
        assertTrue(all.runOn(file.editorAt("title"), file))
        // scopePublished and scopePopular lose their prefix, gain #[Scope] and become protected,
        // and a use line for the attribute is added after the existing one. The private
        // scopeHidden is left as it was.
        assertEquals("<?php\n\nnamespace App\\Models;\n\nuse Illuminate\\Database\\Eloquent\\Model;\nuse Illuminate\\Database\\Eloquent\\Attributes\\Scope;\n" +
                     "class Post extends Model {\n#[Scope]\nprotected function published(\$query) {\nreturn \$query->where('published');\n}\n" +
                     "#[Scope]\nprotected function popular(\$query) {\n}\nprivate function scopeHidden() {\n}\npublic function title() {\n}\n}\n", file.text)
        // With no convertible scope left, the intention is no longer offered.
        assertFalse(all.runOn(file.editorAt("title"), file))
    }

    @Test
    fun `mass assignment reports each guarded or not fillable key, but in a seeder, and its fixes change the model or the call`() {
        val project = openProject(emptyMap())
        val user = project.phpFile("app/Models/User.php", *phpHead("App\\Models", "Illuminate\\Database\\Eloquent\\Model"), model("User",
            Field("fillable", PhpModifier.PROTECTED, array(literal("name"))), Field("guarded", PhpModifier.PROTECTED, array(literal("is_admin")))))
        // A static create() call with three keys; the seeder below receives a copy of it.
        val create = MethodReference("create", ClassReference("User"), listOf(array("name" to literal("a"), "is_admin" to literal("1"), "email" to literal("e"))), true)
        // Both the controller and a seeder make the call, but only two problems are expected, both
        // from the controller; the seeder's call is not reported.
        val file = project.phpFile("app/Http/Controllers/UserController.php", *phpHead("App\\Http\\Controllers", "App\\Models\\User"),
            PhpClass("\\App\\Http\\Controllers\\UserController", listOf(Method("store", body = listOf(Statement(create))))),
            PhpClass("\\Database\\Seeders\\UserSeeder", listOf(Method("run", body = listOf(Statement(create.copy())))), superFQN = "\\Illuminate\\Database\\Seeder"))
        val inspection = Host.extensions<LocalInspectionTool>("com.intellij.localInspection").filterIsInstance<LaravelEloquentGuardedAttributeAssignmentInspection>().single()
        // The inspection is run again each time, because every applied change alters the PSI that
        // the problems point at.
        fun problems() = inspection.processFile(file, true)

        // name is fillable and passes; is_admin is reported as guarded, and email, listed nowhere,
        // as not fillable.
        assertEquals(listOf("'is_admin'" to "Guarded attribute assignment, attribute 'is_admin' is guarded.",
                            "'email'" to "Guarded attribute assignment, attribute 'email' is not fillable."),
                     problems().map { it.psiElement.text to it.descriptionTemplate })
        val email = problems().last()
        // The first change offered for email appends it to the model's fillable list.
        email.fixes.first().applyFix(project, email)
        assertEquals("protected \$fillable = ['name', 'email'];\n", PsiTreeUtil.collectElementsOfType(user, Field::class.java).first().text)
        val isAdmin = problems().single()
        // The guarded key offers four changes; the second turns the call into forceCreate(), after
        // which nothing is reported.
        assertEquals(4, isAdmin.fixes.size)
        isAdmin.fixes[1].applyFix(project, isAdmin)
        // The first call in the file is the controller's, so this checks the rewritten controller
        // call.
        assertEquals("User::forceCreate(['name' => 'a', 'is_admin' => '1', 'email' => 'e'])",
                     PsiTreeUtil.collectElementsOfType(file, MethodReference::class.java).first().text)
        assertEquals(emptyList<Any>(), problems())
    }

    @Test
    fun `a model with only a fillable list reports the other keys, and one with only a guarded list gets its fillable list in its body`() {
        val project = openProject(emptyMap())
        // Post has only a fillable list; Tag, below, has only a guarded one.
        project.phpFile("app/Models/Post.php", *phpHead("App\\Models", "Illuminate\\Database\\Eloquent\\Model"), model("Post",
            Field("fillable", PhpModifier.PROTECTED, array(literal("title")))))
        val tag = model("Tag", Field("guarded", PhpModifier.PROTECTED, array(literal("id"))))
        project.phpFile("app/Models/Tag.php", *phpHead("App\\Models", "Illuminate\\Database\\Eloquent\\Model"), tag)
        val file = project.phpFile("app/Http/Controllers/PostController.php", *phpHead("App\\Http\\Controllers", "App\\Models\\Post", "App\\Models\\Tag"),
            PhpClass("\\App\\Http\\Controllers\\PostController", listOf(Method("store", body = listOf(
                Statement(MethodReference("create", ClassReference("Post"), listOf(array("title" to literal("a"), "body" to literal("b"))), true)),
                Statement(MethodReference("create", ClassReference("Tag"), listOf(array("id" to literal("1"))), true)))))))
        val inspection = Host.extensions<LocalInspectionTool>("com.intellij.localInspection").filterIsInstance<LaravelEloquentGuardedAttributeAssignmentInspection>().single()
        val problems = inspection.processFile(file, true)

        // With only a fillable list, body is reported as not fillable because it is missing from
        // it; with only a guarded list, id is reported as guarded because it is in it.
        assertEquals(listOf("'body'" to "Guarded attribute assignment, attribute 'body' is not fillable.",
                            "'id'" to "Guarded attribute assignment, attribute 'id' is guarded."),
                     problems.map { it.psiElement.text to it.descriptionTemplate })
        // The first change offered for id gives Tag a fillable list holding id, placed at the
        // start of the class body before the guarded list, which is kept.
        problems.last().fixes.first().applyFix(project, problems.last())
        assertEquals("class Tag extends Model {\nprotected \$fillable = ['id'];\nprotected \$guarded = ['id'];\n}\n", tag.text)
    }

    @Test
    fun `a database table leads to the models whose table it is`() {
        val project = openProject(emptyMap())
        project.phpFile("app/Models/Post.php", *phpHead("App\\Models", "Illuminate\\Database\\Eloquent\\Model"), model("Post"))
        val category = project.phpFile("app/Models/BlogCategory.php", *phpHead("App\\Models", "Illuminate\\Database\\Eloquent\\Model"), model("BlogCategory"))
        // Person sets $table to people; Post and BlogCategory set no table.
        val person = project.phpFile("app/Models/Person.php", *phpHead("App\\Models", "Illuminate\\Database\\Eloquent\\Model"),
                                     model("Person", Field("table", PhpModifier.PROTECTED, literal("people"))))
        val action = ActionManager.getInstance().getAction("LaravelNavigateToEloquentModelFromDbTable")!!
        // Builds an action event for a file, updates the action, and performs it only if the
        // update leaves it enabled and visible.
        fun open(file: VirtualFile): AnActionEvent = AnActionEvent(DataMap(mapOf(CommonDataKeys.PROJECT to project, CommonDataKeys.VIRTUAL_FILE to file)))
            .also { action.update(it); if (it.presentation.isEnabledAndVisible) action.actionPerformed(it) }
        fun opened(project: Project) = FileEditorManager.getInstance(project).openFiles.map { it.name }

        // On an ordinary PHP file the action is disabled.
        assertFalse(open(category.virtualFile).presentation.isEnabledAndVisible)
        // blog_categories matches BlogCategory, whose class name in snake case and plural gives
        // that table name.
        open(DatabaseElementVirtualFileImpl("blog_categories"))
        // people matches Person through its $table field.
        open(DatabaseElementVirtualFileImpl("people"))
        // No model uses tags, so nothing opens.
        open(DatabaseElementVirtualFileImpl("tags"))
        // Exactly the two matched model files are open, in the order they were reached; Post's
        // file never opens.
        assertEquals(listOf(category.virtualFile.name, person.virtualFile.name), opened(project))
    }
}
