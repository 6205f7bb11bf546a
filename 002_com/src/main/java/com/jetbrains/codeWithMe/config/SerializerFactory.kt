package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

/** Creates a new [ConfigSerializer] on every call. */
internal object SerializerFactory : () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        // Unchecked cast under erasure: wrong value types fail only when serialized.
        return ConfigSerializer() as KSerializer<Any>
    }
}
