package com.selvotec.plugin.blade.components.tags

/** The tag of a Blade component of a namespace: `<x-namespace::name>`. */
data class NamespacedBladeComponentTag(val name: String, val namespace: String) {
    companion object {
        /**
         * The arguments go name first, then namespace, the reverse of how the tag is written.
         */
        fun create(name: String, namespace: String) = NamespacedBladeComponentTag(name, namespace)
    }
}
