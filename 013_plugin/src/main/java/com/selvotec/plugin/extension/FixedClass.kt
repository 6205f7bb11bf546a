package com.selvotec.plugin.extension

/** Marks a class whose name and members must stay as written, e.g. because its state is stored by name. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class FixedClass
