/*
 * Exposes a DuplicateFinder that callers get through getInstance, because the private constructor
 * blocks direct creation.
 */
package com.selvotec.plugin.common.duplicates

/**
 * 共享的单例 [DuplicateFinder] 实例。
 */
class SharedDuplicateFinder private constructor() : DuplicateFinder {
    companion object {
        /**
         * Created once when the companion object initializes, so every getInstance call returns
         * this same object.
         */
        private val INSTANCE = SharedDuplicateFinder()

        fun getInstance(): SharedDuplicateFinder = INSTANCE
    }
}
