package com.selvotec.plugin.blade

import com.intellij.openapi.project.Project

/** The Blade support's settings of a project. */
class BladeSettings {
    companion object {
        /** Null where the Blade support is not installed. */
        fun getInstance(project: Project): BladeSettings? = project.getService(BladeSettings::class.java)
    }
}
