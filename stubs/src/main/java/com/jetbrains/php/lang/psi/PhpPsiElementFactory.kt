// Stand-in for the PHP support's factory of PHP elements from code: it reads the code into an element tree and gives
// the first element of the kind asked for. It reads what the plugin makes, not all of PHP: `use` statements,
// attributes (`#[...]`), methods (`modifiers function name(parameters) { body }`, the body kept as
// text), fields (`modifiers $name = value;`), and expressions: class names, variables, calls of functions and methods
// (`f()`, `$a->m()`, `A::m()`), fields (`$a->b`), class constants (`A::class`), `new A()`, strings, numbers and arrays.
package com.jetbrains.php.lang.psi

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement
import com.intellij.psi.util.PsiTreeUtil
import com.intellij.util.IncorrectOperationException
import com.jetbrains.php.lang.psi.elements.ArrayCreationExpression
import com.jetbrains.php.lang.psi.elements.ArrayHashElement
import com.jetbrains.php.lang.psi.elements.ClassConstantReference
import com.jetbrains.php.lang.psi.elements.ClassReference
import com.jetbrains.php.lang.psi.elements.Field
import com.jetbrains.php.lang.psi.elements.FieldReference
import com.jetbrains.php.lang.psi.elements.FunctionReference
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.jetbrains.php.lang.psi.elements.NewExpression
import com.jetbrains.php.lang.psi.elements.Parameter
import com.jetbrains.php.lang.psi.elements.ParameterList
import com.jetbrains.php.lang.psi.elements.PhpAttributesList
import com.jetbrains.php.lang.psi.elements.PhpModifier
import com.jetbrains.php.lang.psi.elements.PhpUse
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.jetbrains.php.lang.psi.elements.Variable

/**
 * Builds PHP elements by reading the code text with PhpCodeReader and returning the first element
 * of the class asked for, unlike the PHP support's factory, which parses the text with the full
 * PHP parser. Text outside the few forms the reader knows fails with IncorrectOperationException,
 * which names what was expected and at which offset. A method body stays one text leaf rather than
 * parsed statements.
 */
object PhpPsiElementFactory {
  /** The first element that is a [aClass] in [text], read as PHP code; it is in no tree. */
  @JvmStatic
  fun <T : PsiElement> createPhpPsiFromText(project: Project, aClass: Class<T>, text: String): T {
    val root = PsiElementBase("", PhpCodeReader(text).readAll())
    // delete() detaches the found element from the temporary root, so it has no parent and no
    // containing file. The PHP support's factory instead returns an element that sits in a file
    // made from the text, so code that looks for the element's file or namespace finds nothing
    // here.
    return PsiTreeUtil.collectElementsOfType(root, aClass).firstOrNull()?.also { it.delete() }
           ?: throw IncorrectOperationException("'$text' holds no ${aClass.simpleName}")
  }

  @JvmStatic
  fun createClassReference(project: Project, name: String): ClassReference = createPhpPsiFromText(project, ClassReference::class.java, name)

  @JvmStatic
  fun createFieldReferenceUsingThis(project: Project, name: String): FieldReference =
    createPhpPsiFromText(project, FieldReference::class.java, "\$this->$name")

  @JvmStatic
  fun createMethodReference(project: Project, text: String): MethodReference = createPhpPsiFromText(project, MethodReference::class.java, text)

  /** The parameter list of a function declared with [parameters]. */
  @JvmStatic
  fun createParameterList(project: Project, parameters: String): ParameterList =
    createPhpPsiFromText(project, ParameterList::class.java, "function f($parameters) {}")

  /** A parameter, e.g. `?Request $request = null`. */
  @JvmStatic
  fun createComplexParameter(project: Project, text: String): Parameter =
    createPhpPsiFromText(project, Parameter::class.java, "function f($text) {}")
}

private class PhpCodeReader(private val code: String) {
  private var at = 0

  fun readAll(): List<PsiElement> = buildList { while (skipSpace()) add(readStatement()) }

  private fun readStatement(): PsiElement = when {
    code.startsWith("#[", at) -> PhpAttributesList(balanced('[', ']', from = at + 1).let { "#$it" })
    word("use") -> {
      val fqn = name()
      PhpUse(fqn, if (word("as")) name() else null).also { expect(";") }
    }
    peekWord() in MODIFIERS || peekWord() == "function" -> readMember()
    else -> readExpression().also { accept(";") }
  }

  private fun readMember(): PsiElement {
    val modifiers = generateSequence { peekWord().takeIf { it in MODIFIERS }?.also { word(it) } }.toList()
    val modifier = PhpModifier.entries.firstOrNull { it.name.lowercase() in modifiers } ?: PhpModifier.PUBLIC
    if (!word("function")) {
      expect("$")
      val name = name()
      val default = if (accept("=")) readExpression() else null
      expect(";")
      return Field(name, modifier, default)
    }
    val name = name()
    val parameters = splitTopLevel(balanced('(', ')', from = position('('))).map { text ->
      Parameter(Regex("""\$(\w+)""").find(text)?.groupValues?.get(1) ?: fail("a parameter"), text)
    }
    val body = balanced('{', '}', from = position('{')).removeSurrounding("{", "}").trim()
    return Method(name, parameters, modifier, listOfNotNull(body.takeIf { it.isNotEmpty() }?.let { LeafPsiElement("$it\n") }), "static" in modifiers)
  }

  private fun readExpression(): PsiElement {
    var expression = readPrimary()
    while (true) {
      expression = when {
        accept("->") -> name().let { if (peek("(")) MethodReference(it, expression, readArguments()) else FieldReference(expression, it) }
        accept("::") -> name().let { if (peek("(")) MethodReference(it, expression, readArguments(), isStatic = true) else ClassConstantReference(expression, it) }
        else -> return expression
      }
    }
  }

  private fun readPrimary(): PsiElement {
    skipSpace()
    val first = code.getOrNull(at) ?: fail("an expression")
    return when {
      accept("$") -> Variable(name())
      first == '\'' || first == '"' -> StringLiteralExpression(string())
      accept("[") -> ArrayCreationExpression(readItems("]") {
        val key = readExpression()
        if (accept("=>")) ArrayHashElement(key, readExpression()) else key
      })
      first.isDigit() || first == '-' -> LeafPsiElement(Regex("""-?[\d.]+""").find(code, at)!!.value.also { at += it.length })
      word("new") -> NewExpression(ClassReference(name()), readArguments())
      else -> name().let { if (peek("(")) FunctionReference(it, readArguments()) else ClassReference(it) }
    }
  }

  private fun readArguments(): List<PsiElement> {
    expect("(")
    return readItems(")") { readExpression() }
  }

  /** Items separated by commas up to [close] (a comma may follow the last one). */
  private fun readItems(close: String, item: () -> PsiElement): List<PsiElement> = buildList {
    while (!accept(close)) {
      add(item())
      if (!accept(",")) {
        expect(close)
        break
      }
    }
  }

  private fun string(): String {
    val quote = code[at]
    var end = at + 1
    while (end < code.length && code[end] != quote) end += if (code[end] == '\\') 2 else 1
    if (end >= code.length) fail("the end of a string")
    return code.substring(at, end + 1).also { at = end + 1 }
  }

  /** The text from [from] (an [open] bracket) to its matching [close] bracket, which is read up to. */
  private fun balanced(open: Char, close: Char, from: Int): String {
    at = from
    var depth = 0
    while (at < code.length) {
      when (code[at]) {
        '\'', '"' -> { string(); continue }
        open -> depth++
        close -> if (--depth == 0) return code.substring(from, ++at)
      }
      at++
    }
    fail("'$close'")
  }

  private fun position(char: Char): Int = if (skipSpace() && code[at] == char) at else fail("'$char'")

  private fun splitTopLevel(list: String): List<String> {
    val inner = list.removeSurrounding("(", ")")
    val parts = ArrayList<String>()
    var depth = 0
    var start = 0
    for ((i, c) in inner.withIndex()) {
      when (c) {
        '(', '[' -> depth++
        ')', ']' -> depth--
        ',' -> if (depth == 0) parts += inner.substring(start, i).also { start = i + 1 }
      }
    }
    return (parts + inner.substring(start)).map { it.trim() }.filter { it.isNotEmpty() }
  }

  private fun name(): String {
    skipSpace()
    return Regex("""[\\\w]+""").matchAt(code, at)?.value?.also { at += it.length } ?: fail("a name")
  }

  private fun peekWord(): String? = if (skipSpace()) Regex("""\w+""").matchAt(code, at)?.value else null

  private fun word(word: String): Boolean = (peekWord() == word).also { if (it) at += word.length }

  private fun peek(token: String): Boolean = skipSpace() && code.startsWith(token, at)

  private fun accept(token: String): Boolean = peek(token).also { if (it) at += token.length }

  private fun expect(token: String) {
    if (!accept(token)) fail("'$token'")
  }

  /** Skips white space; whether code follows. */
  private fun skipSpace(): Boolean {
    while (at < code.length && code[at].isWhitespace()) at++
    return at < code.length
  }

  private fun fail(expected: String): Nothing = throw IncorrectOperationException("PHP code '$code': $expected expected at $at")

  private companion object {
    val MODIFIERS = setOf("public", "protected", "private", "static", "readonly", "abstract", "final")
  }
}
