package com.selvotec.plugin.helperCodeGeneration.generator.items

/** An item of the generated helper code that is ordered by its key; a null key comes first. */
interface SortableItem {
    /**
     * Equal keys are allowed; this type sets no order among them.
     */
    val sortKey: String?
}
