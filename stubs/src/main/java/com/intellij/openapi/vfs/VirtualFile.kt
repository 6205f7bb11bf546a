// Stand-in for the host IDE platform's virtual file.
package com.intellij.openapi.vfs

interface VirtualFile {
  val path: String
}
