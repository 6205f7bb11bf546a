// Stand-in for the rd framework's generated models of the backend's settings pages shown on the frontend: a page's
// description, the session's page models (the frontend adds one per page it shows), a page's content (a control of the
// remote UI DSL, or none) and its top component with that component's controller.
package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.util.reactive.OptionalProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

data class ConfigurableChild(val id: String, val displayName: String)

data class ConfigurableInfo(val id: String, val displayName: String, val description: String?, val parentId: String?,
                            val children: List<Any>?, val isTopComponentProvider: Boolean, val weight: Int,
                            val projectId: RdProjectId?, val className: String)

sealed class ConfigurableComponentContent

class BeControlConfigurableComponentContent(val beControl: BeControl) : ConfigurableComponentContent()

class EmptyConfigurableComponentContent : ConfigurableComponentContent()

class ConfigurableComponent {
  val content = OptionalProperty<ConfigurableComponentContent>()
}

class TopComponentControllerModel {
  val topLeftComponent = Property<BeControl?>(null)
  val showProgress = Property(false)
  val showProject = Property(false)
}

class TopComponentModel {
  val topComponent = OptionalProperty<BeControl>()
  val topComponentControllerModel = OptionalProperty<TopComponentControllerModel>()
}

class ConfigurableModel(val id: String) {
  val isModified = Property(false)
  val checkIsModified = Signal<Unit>()
  val apply = Signal<Unit>()
  val reset = Signal<Unit>()
  val contentComponent = Property<ConfigurableComponent?>(null)
  val topComponentModel = Property<TopComponentModel?>(null)
}

class RemoteSettingsSession {
  val configurablesModels = ViewableMap<String, ConfigurableModel>()
}
