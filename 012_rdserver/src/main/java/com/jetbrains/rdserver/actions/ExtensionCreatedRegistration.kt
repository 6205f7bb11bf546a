/*
 * Defers a request to the registration host to send the whole action registry over the given
 * model, run from a coroutine.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionsModel

internal class ExtensionCreatedRegistration(private val host: BackendActionsRegistrationHost, private val model: AsyncActionsModel) {
  suspend fun run() {
    host.sendActionRegistry(model)
  }
}
