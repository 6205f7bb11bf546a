/*
 * Compares PHP PSI methods by name, for use with sorting calls such as sortedWith.
 */
package com.selvotec.plugin.helperCodeGeneration.generator

import com.jetbrains.php.lang.psi.elements.Method
import kotlin.comparisons.compareValues

/**
 * Orders methods by their name.
 */
class MethodNameComparator<T> : Comparator<Method> {
    override fun compare(o1: Method, o2: Method): Int {
        // String order is case-sensitive, so "Zeta" sorts before "alpha", and compareValues puts a
        // null name before any other.
        return compareValues(o1.name, o2.name)
    }
}
