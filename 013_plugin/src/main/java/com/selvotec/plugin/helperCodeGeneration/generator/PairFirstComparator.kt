/*
 * Orders pairs by their String key alone and ignores the second component.
 */
package com.selvotec.plugin.helperCodeGeneration.generator

import kotlin.comparisons.compareValues

class PairFirstComparator<T> : Comparator<Pair<String, T>> {
    override fun compare(o1: Pair<String, T>, o2: Pair<String, T>): Int {
        // Pairs with equal keys compare as 0, so a stable sort such as sortedWith keeps their
        // input order.
        return compareValues(o1.first, o2.first)
    }
}
