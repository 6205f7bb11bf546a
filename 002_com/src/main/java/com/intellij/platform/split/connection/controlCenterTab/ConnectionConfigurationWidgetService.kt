package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.application.EDT
import com.intellij.openapi.project.Project
import com.intellij.util.application
import com.intellij.util.messages.Topic
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** The application service behind the connection-config tab: whether its settings are in force; the tab is always offered. */
class ConnectionConfigurationWidgetService {
  /** Whether the tab's settings are in force; each change is published on [ConnectionConfigurationWidgetInternalListener.TOPIC]. */
  var isEnabled: Boolean = false
    set(value) {
      // The field is set before publishing, so listeners that read isEnabled see the new value. A
      // change is published even when the value is unchanged.
      field = value
      application.messageBus.syncPublisher(ConnectionConfigurationWidgetInternalListener.TOPIC).onStateChanged(value)
    }

  fun isAvailable(): Boolean = true
}

interface ConnectionConfigurationWidgetInternalListener {
  fun onStateChanged(state: Boolean)

  companion object {
    val TOPIC = Topic(ConnectionConfigurationWidgetInternalListener::class.java)
  }
}

/** A tab of the control centre shown on one side of the connection. */
interface ConnectionConfigInternalWidgetCustomizationSingleSide {
  fun isAvailable(project: Project): Boolean

  fun getControl(lifetime: Lifetime, project: Project): BeControl
}

/**
 * The description is the text shown for the kind.
 */
enum class PingKind(val description: String) {
  DIRECT("Direct"),
  UI("UI"),
}

/** A direct ping measures the round trip: each way takes half of its delay. */
internal fun Duration.toTransportDelay(): Duration = this / 2

/** Holds up the UI thread for the UI ping delay once a second, as a slow UI would. */
internal class ConnectionWidgetDelayableUiProcessor(private val scope: CoroutineScope) {
  @Volatile
  private var delay: Duration = Duration.ZERO

  fun setDelay(delay: Duration) {
    this.delay = delay
  }

  fun launchUiDelaysProcessor() {
    scope.launch {
      while (isActive) {
        // The volatile delay is read once, so a change made during this round cannot mix two
        // values.
        val uiDelay = delay
        // This blocks the UI thread on purpose. A zero or negative delay skips the switch to the
        // EDT altogether.
        if (uiDelay.isPositive()) withContext(Dispatchers.EDT) { Thread.sleep(uiDelay.inWholeMilliseconds) }
        // The pause is counted after the block, so a round lasts the delay plus a second. For
        // example, 300 ms freezes the UI once every 1.3 s.
        delay(1.seconds)
      }
    }
  }
}
