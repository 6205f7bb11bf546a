package com.jetbrains.thinclient.options

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap
import javax.swing.JComponent

/** Marks a settings page whose content the backend shows. */
interface RemoteConfigurableMarker

/** A session's remote settings pages: their shown components, and their lifetimes (a per-client application service). */
class ThinClientRemoteSettingsManager(session: ClientAppSession) : Disposable {
  /**
   * Keyed by project, with null for pages without one; guarded by the map itself.
   */
  private val caches = HashMap<Project?, DirectTransferComponentsCache>()

  /** The components of the project's remote pages that are shown now, the latest first. */
  fun getDirectTransferComponentsCache(project: Project?): DirectTransferComponentsCache =
    synchronized(caches) { caches.getOrPut(project) { DirectTransferComponentsCache() } }

  /**
   * Clears the caches without running their components' dispose actions.
   */
  override fun dispose() = synchronized(caches) { caches.clear() }

  /**
   * The remote pages' components that are kept while others are shown: the latest [capacity] ones. A component that
   * drops out is disposed by the action it was put with.
   */
  class DirectTransferComponentsCache(private val capacity: Int = 5) {
    private val components = ArrayDeque<Pair<JComponent, () -> Unit>>()

    fun putAsFirst(component: JComponent, dispose: () -> Unit) {
      val dropped = synchronized(components) {
        // Putting the same component again moves it to the front instead of adding a second entry.
        components.removeAll { it.first === component }
        components.addFirst(component to dispose)
        // Each put adds one entry, so at most one drops: with capacity 5, the sixth component
        // drops the oldest.
        if (components.size > capacity) components.removeLast() else null
      }
      // Runs outside the lock, so the cache isn't held while the action runs.
      dropped?.second?.invoke()
    }

    /**
     * Removes without running the dispose action.
     */
    fun remove(component: JComponent) = synchronized(components) { components.removeAll { it.first === component } }

    fun contains(component: JComponent): Boolean = synchronized(components) { components.any { it.first === component } }
  }

  companion object {
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsManager = session.service()
  }
}

/** Finds the session's settings pages by id (a per-client application service). */
class ThinClientRemoteSettingsConfigurationGroupsHelper(session: ClientAppSession) {
  private val configurables = ConcurrentHashMap<String, Configurable>()

  fun register(id: String, configurable: Configurable) {
    // Registering again under the same id replaces the earlier page.
    configurables[id] = configurable
  }

  fun getConfigurableFromId(project: Project?, id: String): Configurable? = configurables[id]

  companion object {
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsConfigurationGroupsHelper = session.service()
  }
}

/** A remote settings page with the local pages under it. */
class ThinClientCompositeConfigurableWrapper(private val remote: HierarchicalConfigurable, child: Configurable)
  : HierarchicalConfigurable by remote {
  val children = mutableListOf(child)

  override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
    // A null child is ignored; returning this lets calls chain.
    if (configurable != null) children += configurable
    return this
  }
}
