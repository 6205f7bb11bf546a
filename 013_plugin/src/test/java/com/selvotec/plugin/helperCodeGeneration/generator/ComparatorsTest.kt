/*
 * Checks how the generator's comparators order methods by name, pairs by first value, and items by
 * a nullable sort key.
 */
package com.selvotec.plugin.helperCodeGeneration.generator

import com.jetbrains.php.lang.psi.elements.Method
import com.selvotec.plugin.helperCodeGeneration.generator.items.SortableItem
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ComparatorsTest {
    /**
     * The smallest SortableItem, carrying just a nullable sortKey.
     */
    private class Item(override val sortKey: String?) : SortableItem

    @Test
    fun `the comparators order by name, first value and sort key, case first and null first`() {
        // "Zed" sorts ahead of "alpha", so upper case comes before lower case.
        assertEquals(listOf("Zed", "alpha", "beta"),
                     listOf("beta", "Zed", "alpha").map(::Method).sortedWith(MethodNameComparator<Any>()).map { it.name })
        // Only the first value is compared. "B" comes before "a", and the two "a" pairs keep their
        // input order under the stable sortedWith.
        assertEquals(listOf("B" to 2, "a" to 1, "a" to 3),
                     listOf("a" to 1, "B" to 2, "a" to 3).sortedWith(PairFirstComparator()))
        // A null sort key sorts first.
        assertEquals(listOf(null, "m", "n"),
                     listOf("n", null, "m").map(::Item).sortedWith(ValueComparator<Any>()).map { it.sortKey })
    }
}
