// Stand-in for the PHP support's language level of a project, which it takes from the project's composer.json: the
// lowest PHP version that its `require.php` allows.
package com.jetbrains.php.config

import com.intellij.openapi.project.Project
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File

class PhpLanguageLevel(val major: Int, val minor: Int) {
  companion object {
    private val BOUND = Regex("""(<=|<|>=|>|!=|==|=|\^|~)?\s*v?(\d+)(?:\.(\d+|\*))?(?:\.[\d*]+)*""")

    /** The lowest version that the project's composer.json `require.php` allows (7.4 for `^7.4 || >=8.1 <9`); none when it requires no PHP version. */
    @JvmStatic
    fun forProject(project: Project): PhpLanguageLevel? {
      val composer = File(project.basePath ?: return null, "composer.json").takeIf { it.isFile } ?: return null
      val constraint = runCatching { Json.parseToJsonElement(composer.readText()).jsonObject["require"]?.jsonObject?.get("php")?.jsonPrimitive?.content }
                         .getOrNull() ?: return null
      val order = compareBy<PhpLanguageLevel>({ it.major }, { it.minor })
      // An alternative allows versions from the highest of its lower bounds on (of a range `a - b`, from a); `<` and `!=` bound none.
      return constraint.split("|").mapNotNull { alternative ->
        BOUND.findAll(alternative.substringBefore(" - ")).filter { !it.groupValues[1].startsWith("<") && it.groupValues[1] != "!=" }
          .map { PhpLanguageLevel(it.groupValues[2].toInt(), it.groupValues[3].toIntOrNull() ?: 0) }.maxWithOrNull(order)
      }.minWithOrNull(order)
    }
  }
}
