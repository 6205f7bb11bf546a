package com.selvotec.plugin.common.duplicates

/**
 * Finds the items that repeat one another.
 */
interface DuplicateFinder {
    /**
     * The items grouped by [key], keeping only the keys that two or more items share; the groups and the items in
     * them keep the order of [items].
     */
    fun <T, K> findDuplicates(items: Iterable<T>, key: (T) -> K): Map<K, List<T>> =
        items.groupBy(key).filterValues { it.size > 1 }
}
