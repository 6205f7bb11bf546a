/*
 * Fires a prepared list of registration models as one registerActions signal on the async actions
 * model. It does no conversion, so the list is sent as given.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionsModel

internal class SendActionRegistryCoroutine(private val actionsModel: AsyncActionsModel, private val models: List<ActionRegistrationModel>) {
  fun run() {
    actionsModel.registerActions.fire(models)
  }
}
