// Stand-in for the rd framework's reactive properties: a value, and one that may also be unset.
package com.jetbrains.rd.util.reactive

open class Property<T>(@Volatile private var value: T)

class OptProperty<T>(value: T) : Property<T>(value)
