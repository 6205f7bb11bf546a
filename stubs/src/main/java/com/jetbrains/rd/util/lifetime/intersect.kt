// Stand-in for the rd framework's intersection of lifetimes: alive while both are.
package com.jetbrains.rd.util.lifetime

fun Lifetime.intersect(other: Lifetime): Lifetime = LifetimeDefinition(this).also { other.onTermination { it.terminate() } }
