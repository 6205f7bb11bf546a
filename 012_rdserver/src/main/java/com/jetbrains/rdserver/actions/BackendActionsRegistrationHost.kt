/*
 * Gathers every action the action manager knows, turns each into a model and sends the models to
 * the client as one registry. Conversion and listener setup run on the EDT. Each converted action
 * gets a presentation listener that lasts only as long as the service's lifetime. The constructor
 * launches an extension registration in the given scope, using the session's async actions model.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.model.AsyncActionsModel
import com.jetbrains.rd.ide.model.asyncActionsModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rdserver.core.protocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers the backend's actions with a client: when the client's session gets this service, every registered action
 * is sent; an action whose presentation changes later, while the session lasts, is sent again.
 */
class BackendActionsRegistrationHost(private val session: ClientAppSession, scope: CoroutineScope) : LifetimedService() {
  val converter = BackendActionConverter()

  init {
    scope.launch { ExtensionCreatedRegistration(this@BackendActionsRegistrationHost, session.protocol.asyncActionsModel).run() }
  }

  suspend fun sendActionRegistry(model: AsyncActionsModel) {
    val options = BackendActionConverter.Options(session)
    val actionManager = ActionManager.getInstance()
    // Ids for which getAction returns null are dropped, so only live actions are converted.
    val actions = actionManager.getActionIds().mapNotNull { actionManager.getAction(it) }
    val models = withContext(Dispatchers.EDT) {
      // Actions whose createModel returns null are neither sent nor listened to.
      actions.mapNotNull { action ->
        converter.createModel(action, options)?.also {
          val listener = ModelChangeListener(this@BackendActionsRegistrationHost, action, options, model)
          val presentation = action.templatePresentation
          // The listener is added only while the service lifetime is alive, and is removed when
          // that lifetime ends. If the lifetime has already ended, nothing is added.
          serviceLifetime.bracketIfAlive({ presentation.addPropertyChangeListener(listener) }, { presentation.removePropertyChangeListener(listener) })
        }
      }
    }
    // The models are sent after the EDT block returns, so every listener is in place before the
    // registry goes out.
    SendActionRegistryCoroutine(model, models).run()
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendActionsRegistrationHost = session.service()
  }
}
