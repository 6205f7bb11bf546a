// Stand-in for the host IDE platform's accessor of the application.
package com.intellij.util

import com.intellij.openapi.application.Application

fun getApplication(): Application = application
