package com.intellij.ide.remote.session

import com.intellij.ide.pluginInfo.PluginInfo
import com.intellij.ide.remote.ClientInfo
import com.intellij.openapi.project.Project
import com.intellij.ui.LicensingFacade
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.function.BiConsumer

/** Loads the licensing controller of a hosted session. */
interface ControllerLoader {
  /**
   * Implementations may block the calling thread; the default one waits on a future.
   */
  fun load()
}

/**
 * The licensing controller of a product. Its licence comes from the licence server at [flsUrl]; there is none that
 * this build can reach, so the licence is never accepted and the session is disconnected.
 */
open class DefaultControllerLoader(
  product: ClientInfo,
  productName: String,
  version: String,
  buildNumber: String,
  vendor: String,
  plugins: List<PluginInfo>,
  flsUrl: String,
  key: Long,
  private val defaultProject: CompletableFuture<Project>,
  private val onAccepted: BiConsumer<Project, Boolean>,
  onLicensingFacade: BiConsumer<Project, LicensingFacade>,
  configDir: File,
) : ControllerLoader {
  /**
   * Of the constructor's arguments, only defaultProject and onAccepted affect what load() does.
   */
  override fun load() {
    // get() blocks until the project future completes. If the future failed or was cancelled,
    // get() throws and onAccepted is never called. Don't call this on a thread the future's
    // completion waits for, or it never returns.
    onAccepted.accept(defaultProject.get(), false)
  }
}

/** The licensing controller of a product that a plugin makes (its key is the plugin's). */
class PluginBasedControllerLoader(
  product: ClientInfo,
  version: String,
  buildNumber: String,
  key: Long,
  plugins: List<PluginInfo>,
  flsUrl: String,
  defaultProject: CompletableFuture<Project>,
  onAccepted: BiConsumer<Project, Boolean>,
  onLicensingFacade: BiConsumer<Project, LicensingFacade>,
  configDir: File,
) : DefaultControllerLoader(product, "", version, buildNumber, "", plugins, flsUrl, key, defaultProject, onAccepted,
                            onLicensingFacade, configDir)
