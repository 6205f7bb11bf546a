// Stand-in for the plugin helper library's com.ssss4d.plugin_pack: an empty string as null.
package com.ssss4d.plugin_pack

fun String.nullize(): String? = ifEmpty { null }
