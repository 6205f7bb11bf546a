package com.selvotec.plugin.helperCodeGeneration.methods

/** The default value of a parameter as PHP code; null when it has none. */
data class DefaultValueInfo(val code: String?) {
    companion object {
        /**
         * Shared instance for a parameter without a default; as a data class, it equals any
         * DefaultValueInfo(null).
         */
        @JvmField
        val EMPTY = DefaultValueInfo(null)
    }
}
