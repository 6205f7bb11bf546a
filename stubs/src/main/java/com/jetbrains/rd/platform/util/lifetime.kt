// Stand-in for the rd platform's lifetime of a project: the stand-in host never closes a project, so it never ends.
package com.jetbrains.rd.platform.util

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime

@Suppress("UnusedReceiverParameter")
val Project.lifetime: Lifetime
  get() = Lifetime.eternal
