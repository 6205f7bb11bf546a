// Stand-in for the generated models of the commands that the patch engine sends a client, so that its undo follows
// the backend's: a command's start, its update with its group, its end, and the undoable actions inside it.
package com.jetbrains.rd.ide.model

enum class ChangeReason { UNDO_SPY_COMMAND }

data class RdFileId(val value: Int)

open class RdPatchItem

/** A command patch item: one of the command descriptors below. */
data class RdCmdItem(val descriptor: Any) : RdPatchItem()

/** Which edits a command is merged with. */
abstract class RdCmdGroupId

class RdTrnspGroupId : RdCmdGroupId()

class RdEdtGroupId : RdCmdGroupId()

class RdDelGroupId : RdCmdGroupId()

data class RdStringGroupId(val value: String) : RdCmdGroupId()

data class RdIntGroupId(val value: Int) : RdCmdGroupId()

data class RdDocGroupId(val fileId: RdFileId) : RdCmdGroupId()

data class RdUndoGroupId(val textControlId: TextControlId?, val isUndo: Boolean) : RdCmdGroupId()

data class RdPatchCmdDescriptorStart(val name: String, val groupId: RdCmdGroupId?, val projectId: RdProjectId)

data class RdPatchCmdDescriptorUpdate(val name: String, val groupId: RdCmdGroupId?, val projectId: RdProjectId)

data class RdPatchCmdDescriptorFinish(val projectId: RdProjectId)

data class RdPatchUndoableActionUpdate(val type: String, val fileIds: List<RdFileId>?, val isGlobal: Boolean, val projectId: RdProjectId)
