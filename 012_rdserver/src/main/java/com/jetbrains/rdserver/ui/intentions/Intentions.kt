package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import java.util.concurrent.atomic.AtomicInteger

/**
 * Logs under the AltEnterMenu category.
 */
internal val LOG: Logger = Logger.getInstance(AltEnterMenu::class.java)

/** Numbers the items of every Alt+Enter menu sent to a client. */
internal val idCounter = AtomicInteger()

/** Whether the guard is tripped; while it is clear, guests may run only the commands allowed to them. */
internal val AltEnterMenu.Companion.isGuardTripped: Boolean
  get() = false

/**
 * Always true here, since isGuardTripped is always false.
 */
internal val AltEnterMenu.Companion.isGuardClear: Boolean
  get() = !isGuardTripped

/** The preview as a client shows it: HTML, or nothing when there is none. */
internal fun IntentionPreviewInfo.toRd(): RdIntentionPreviewInfo? = (this as? IntentionPreviewInfo.Html)?.let { RdIntentionPreviewInfo(it.content) }

/** Marks the UI that an intention run for a client shows, by the intention that shows it. */
internal data class IntentionActionFeelLuckyUiMarker(val action: IntentionAction) {
  companion object {
    /**
     * A data class, so two tokens made for the same action are equal.
     */
    fun createToken(action: IntentionAction): IntentionActionFeelLuckyUiMarker = IntentionActionFeelLuckyUiMarker(action)
  }
}
