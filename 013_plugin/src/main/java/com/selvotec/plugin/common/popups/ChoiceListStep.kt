package com.selvotec.plugin.common.popups

import com.intellij.openapi.ui.popup.PopupStep
import com.intellij.openapi.ui.popup.util.BaseListPopupStep

/** A popup list of [values], each shown as [text] gives it; the one chosen is handed to [onChosen]. */
open class ChoiceListStep<T>(
    title: String,
    values: List<T>,
    private val text: (T) -> String,
    private val onChosen: (T) -> Unit,
) : BaseListPopupStep<T>(title, values) {
    override fun getTextFor(value: T) = text(value)

    /**
     * Only a final choice calls onChosen. Either way FINAL_CHOICE ends the popup with no further
     * step.
     */
    override fun onChosen(selectedValue: T, finalChoice: Boolean): PopupStep<*>? {
        if (finalChoice) onChosen(selectedValue)
        return PopupStep.FINAL_CHOICE
    }
}
