package com.jetbrains.rdserver.lux.local

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import javax.swing.JComponent
import javax.swing.RootPaneContainer

enum class AcceptBehavior { ACCEPT, ACCEPT_SKIP_SUBTREE, DO_NOT_ACCEPT }

/** A component of a mirrored window that the client draws itself ([localComponent]) in the place of [hostComponent]. */
class BindingInfo(val localComponent: LxLocalComponent, val hostComponent: JComponent)

/** Chooses the components of mirrored windows that a client draws itself, and binds them. */
interface LuxBackendLocalBinder {
  fun accept(luxComponent: JComponent, luApp: LuxComponentAdapter): AcceptBehavior

  fun bind(lifetime: Lifetime, luxComponent: JComponent, luxComponentAdapter: LuxComponentAdapter): BindingInfo?
}

object LuxBackendLocalBindingManager {
  val EP_NAME = ExtensionPointName<LuxBackendLocalBinder>("com.jetbrains.rdserver.luxBackendLocalBinder")

  /** Binds, while [lifetime] lives, the components of the adapter's window that a binder accepts. */
  fun bindLocalComponentsIfNeeded(lifetime: Lifetime, adapter: LuxComponentAdapter) {
    // A window without a root pane has nothing to bind.
    val root = (adapter.window as? RootPaneContainer)?.rootPane ?: return
    bindTree(lifetime, root, adapter)
  }

  private fun bindTree(lifetime: Lifetime, component: JComponent, adapter: LuxComponentAdapter) {
    // Binders are tried in extension order; the first that binds wins for this component.
    for (binder in EP_NAME.extensionList) {
      val behavior = binder.accept(component, adapter)
      if (behavior == AcceptBehavior.DO_NOT_ACCEPT) continue
      // Accepting but returning null from bind lets the next binder try.
      val info = binder.bind(lifetime, component, adapter) ?: continue
      adapter.addLocalComponent(lifetime, info.localComponent)
      // Children of a component bound this way are left to the client and not visited.
      if (behavior == AcceptBehavior.ACCEPT_SKIP_SUBTREE) return
      break
    }
    // Reached when no binder bound or the binding was ACCEPT; children are visited depth first.
    component.components.filterIsInstance<JComponent>().forEach { bindTree(lifetime, it, adapter) }
  }
}
