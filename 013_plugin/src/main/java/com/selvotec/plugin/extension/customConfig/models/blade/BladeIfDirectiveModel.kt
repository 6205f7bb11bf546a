/*
 * Defines a custom conditional directive from a name and the prefix and suffix used to inject its
 * argument. The name must be alphanumeric, and no field may be empty.
 */
package com.selvotec.plugin.extension.customConfig.models.blade

import com.jetbrains.php.blade.injection.BladeInjectionInfo
import com.ssss4d.plugin_pack.strings.isOnlyAlphaNumeric

class BladeIfDirectiveModel {
    var name: String = ""
    var prefix: String = ""
    var suffix: String = ""

    fun isCorrect(): Boolean {
        return name.isNotEmpty() && name.isOnlyAlphaNumeric()
            && prefix.isNotEmpty()
            && suffix.isNotEmpty()
    }

    fun getDirectives(): List<Pair<String, BladeInjectionInfo?>> {
        if (!isCorrect()) return listOf()

        val injectionInfo = BladeInjectionInfo.createForDirective(prefix, suffix)

        return listOf(
            "@${name}" to injectionInfo,
            "@else${name}" to injectionInfo,
            "@unless${name}" to injectionInfo,
            "@end${name}" to null
        )
    }
}
