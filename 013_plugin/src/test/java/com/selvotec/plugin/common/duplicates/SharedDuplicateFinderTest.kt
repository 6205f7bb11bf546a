/*
 * Checks that getInstance() always returns the same finder, and that findDuplicates groups items
 * by key. Input order is kept inside each group, and a key held by a single item, like "tag", is
 * left out.
 */
package com.selvotec.plugin.common.duplicates

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class SharedDuplicateFinderTest {
    @Test
    fun `the shared finder groups the items that share a key, and only those`() {
        val finder = SharedDuplicateFinder.getInstance()
        assertSame(finder, SharedDuplicateFinder.getInstance())
        assertEquals(mapOf("user" to listOf("User", "USER"), "post" to listOf("post", "Post")),
                     finder.findDuplicates(listOf("User", "post", "Tag", "USER", "Post")) { it.lowercase() })
    }
}
