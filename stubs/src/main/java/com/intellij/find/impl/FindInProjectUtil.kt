// Stand-in for the host IDE platform's find in project: every occurrence of the find model's string in
// the text files under the project's folder.
package com.intellij.find.impl

import com.intellij.find.FindModel
import com.intellij.openapi.project.Project
import java.io.File

data class UsageInfo(val path: String, val line: Int, val column: Int, val lineText: String)

object FindInProjectUtil {
  /** Passes each occurrence to [processor] until it answers false. */
  @JvmStatic
  fun findUsages(findModel: FindModel, project: Project, processor: (UsageInfo) -> Boolean) {
    val needle = findModel.stringToFind
    if (needle.isEmpty()) return
    val root = File(project.basePath ?: return)
    for (file in root.walkTopDown().filter { it.isFile }.sortedBy { it.path }) {
      val lines = runCatching { file.readLines() }.getOrNull() ?: continue
      for ((index, text) in lines.withIndex()) {
        var column = text.indexOf(needle, ignoreCase = !findModel.isCaseSensitive)
        while (column >= 0) {
          if (!processor(UsageInfo(file.relativeTo(root).path, index, column, text))) return
          column = text.indexOf(needle, column + needle.length, ignoreCase = !findModel.isCaseSensitive)
        }
      }
    }
  }
}
