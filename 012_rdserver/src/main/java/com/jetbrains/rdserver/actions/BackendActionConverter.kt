package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.ActionRegistrationModel

/** Turns an action into the model a client registers it from. */
class BackendActionConverter {
  class Options(val session: ClientAppSession)

  /** The action's model, or null for an action that has no id to send. */
  fun createModel(action: AnAction, options: Options): ActionRegistrationModel? {
    /**
     * No id, no model: a client could not refer to the action.
     */
    val id = BackendActionIdProvider.getId(action, options.session) ?: return null
    val presentation = action.templatePresentation
    /**
     * The last argument marks groups, so the client knows the action has children.
     */
    return ActionRegistrationModel(id, presentation.text, presentation.description, action is ActionGroup)
  }
}

object BackendActionIdProvider {
  /** The id under which the action is registered. */
  fun getId(action: AnAction, session: ClientAppSession): String? = ActionManager.getInstance().getId(action)
}

/** A group sent under one id that stands for several [actions]. */
class CompositeIdWrapperGroup(val id: String, val actions: List<AnAction>) : ActionGroup() {
  /**
   * A new array on each call, holding exactly actions, in order.
   */
  override fun getChildren(e: AnActionEvent?): Array<AnAction> = actions.toTypedArray()
}

/** Updates actions for a client (its update-session caches are sent by `dumpUpdateSessionCaches`). */
class BackendAsyncActionHost
