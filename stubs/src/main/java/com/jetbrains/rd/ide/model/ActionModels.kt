// Stand-in for the rd framework's generated models of the action system: the registry of actions sent
// to a client, their presentations, group children and the timestamps that identify an action's data.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Signal

data class ActionRegistrationModel(val id: String, val text: String?, val description: String?, val isGroup: Boolean)

data class ActionPresentationModel(val text: String?, val description: String?, val enabled: Boolean, val visible: Boolean)

data class ActionIdAndPresentationModel(val id: String, val presentation: ActionPresentationModel)

data class GroupIdAndChildrenModel(val id: String, val children: List<ActionRegistrationModel>)

class AsyncActionsModel {
  val registerActions = Signal<List<ActionRegistrationModel>>()
}

val IProtocol.asyncActionsModel: AsyncActionsModel
  get() = getOrCreateExtension(AsyncActionsModel::class) { AsyncActionsModel() }

class ActionTimestampSetModel

data class RdProjectId(val value: String)

data class RdFileEditorId(val value: String)

data class ProjectTimestampModel(val projectId: RdProjectId)

data class StatusBarTimestampModel(val fileEditorId: RdFileEditorId?)
