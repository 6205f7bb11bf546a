package com.selvotec.plugin.extension.customConfig.models.blade

import com.jetbrains.php.blade.injection.BladeInjectionInfo
import com.ssss4d.plugin_pack.strings.isOnlyAlphaNumeric

/** A custom block directive `@name … @endname` whose body is a script. */
class BladeScriptDirectiveModel {
    var name: String = ""

    fun isCorrect(): Boolean = name.isNotEmpty() && name.isOnlyAlphaNumeric()

    val directives: List<Pair<String, BladeInjectionInfo?>>
        get() = if (isCorrect()) listOf("@$name" to null, "@end$name" to null) else listOf()
}
