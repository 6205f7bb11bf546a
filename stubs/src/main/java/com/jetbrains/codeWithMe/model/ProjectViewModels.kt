// Stand-in for the rd framework's generated models of the backend's project view panes as the frontend shows them: a
// pane, the descriptor of a node, the navigation to nodes, and the drops the backend carries out.
package com.jetbrains.codeWithMe.model

import com.intellij.ide.ui.icons.IconId
import com.intellij.openapi.actionSystem.ActionGroup
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rd.util.reactive.Signal

data class ProjectViewNodeDescriptor(val id: Int, val name: String, val dndTargetType: RdDndTargetType)

sealed class AbstractRdProjectViewDndAction

data class DndItemsInsideSelf(val ids: List<Int>, val targetId: Int, val actionType: RdDndActionType, val orderType: RdDndOrderType)
  : AbstractRdProjectViewDndAction()

data class DndFileFromClientFsToBackend(val paths: List<String>, val targetId: Int, val actionType: RdDndActionType,
                                        val orderType: RdDndOrderType) : AbstractRdProjectViewDndAction()

data class DndFileFromBackendToClientFs(val ids: List<Int>, val actionType: RdDndActionType, val orderType: RdDndOrderType)
  : AbstractRdProjectViewDndAction()

class ProjectViewPaneModel(val id: String, val name: String, val weight: Int, val icon: IconId?, val popupActionGroup: ActionGroup,
                           val dndEnabled: Boolean) {
  data class Navigation(val ids: List<Int>, val requestFocus: Boolean, val openInRightSplit: Boolean)

  val navigate = Signal<Navigation>()
  val runDndAction = Signal<AbstractRdProjectViewDndAction>()
}
