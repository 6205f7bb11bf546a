/*
 * Orders SortableItem objects by the natural order of their sortKey.
 */
package com.selvotec.plugin.helperCodeGeneration.generator

import com.selvotec.plugin.helperCodeGeneration.generator.items.SortableItem
import kotlin.comparisons.compareValues

class ValueComparator<T> : Comparator<SortableItem> {
    override fun compare(o1: SortableItem, o2: SortableItem): Int {
        // compareValues needs sortKey to be Comparable and places a null key before any non-null
        // one.
        return compareValues(o1.sortKey, o2.sortKey)
    }
}
