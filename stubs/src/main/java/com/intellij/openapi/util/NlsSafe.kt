// Stand-in for the host IDE platform's marker of text that needs no translation.
package com.intellij.openapi.util

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class NlsSafe
