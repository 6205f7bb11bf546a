package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.CodeWithMeUnattendedHostControlModel
import com.jetbrains.rd.util.reactive.Property

/**
 * The frontend's side of the unattended host's control (an application service): the control connection while the
 * frontend has one; its model holds the remote-control session while one runs.
 */
class ThinClientUnattendedHostControlHost {
  class ControlSession(val model: CodeWithMeUnattendedHostControlModel)

  /**
   * Null while there is no control connection; subscribers see each value as it is set.
   */
  val session = Property<ControlSession?>(null)

  companion object {
    fun getInstance(): ThinClientUnattendedHostControlHost = service()
  }
}
