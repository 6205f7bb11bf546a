package com.selvotec.plugin.extension.customConfig.models.blade

import com.jetbrains.php.blade.injection.BladeInjectionInfo
import com.ssss4d.plugin_pack.strings.isOnlyAlphaNumeric

/** A custom directive `@name`; with a prefix and suffix its argument is read as PHP between them. */
class BladeDirectiveModel {
    var name: String = ""
    var prefix: String = ""
    var suffix: String = ""

    val directives: List<Pair<String, BladeInjectionInfo?>>
        get() {
            // An empty or non-alphanumeric name yields no directive at all.
            if (name.isEmpty() || !name.isOnlyAlphaNumeric()) return listOf()
            // A prefix or a suffix alone is enough for injection; with both empty, there is no
            // injection info.
            val injection = if (prefix.isNotEmpty() || suffix.isNotEmpty()) BladeInjectionInfo.createForDirective(prefix, suffix) else null
            return listOf("@$name" to injection)
        }
}
