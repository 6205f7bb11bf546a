package com.selvotec.plugin.common.helpers

import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.jetbrains.php.lang.psi.resolve.types.PhpType
import com.selvotec.plugin.common.classNames.Fqn
import com.selvotec.plugin.common.classNames.toFqn
import com.selvotec.plugin.common.getNormalizedNamespace

/**
 * Normalized, so it equals any Fqn made by toFqn from the same class name written another way.
 */
val PhpClass.fqnObject: Fqn get() = fqn.toFqn()

/** Whether the class extends [fqn], directly or through its parents. */
fun PhpClass.isExtends(fqn: String): Boolean =
    generateSequence(this) { it.superClass }.any { it.superFQN.equals(fqn.getNormalizedNamespace(), ignoreCase = true) }

/** The public methods of the class, its own and inherited ones. */
fun PhpClass.getPublicMethods(): List<Method> = methods.filter { it.modifier.isPublic }

/** The first class among the types. */
fun PhpType.getPossibleClassFqn(): String? = types.firstOrNull { it.startsWith("\\") }
