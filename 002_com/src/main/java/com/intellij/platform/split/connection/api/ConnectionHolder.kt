package com.intellij.platform.split.connection.api

internal object ConnectionHolder
