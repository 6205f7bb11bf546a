package com.selvotec.plugin.extension.intentions.move_dependency

import com.selvotec.plugin.common.popups.ChoiceListStep

/** The popup that asks whether the dependency leaves all [methodCount] methods that take it, or this one only. */
class DependencyIntentionListStep(methodCount: Int, onChosen: (all: Boolean) -> Unit) : ChoiceListStep<Boolean>(
    "Move the dependency",
    listOf(true, false),
    { if (it) "From all $methodCount methods" else "From this method only" },
    onChosen,
)
