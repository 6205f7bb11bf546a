package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

object ConfigEntrySerializerHolder {
  fun serializer(): KSerializer<ConfigEntry> {
    // Every call returns the same ConfigEntrySerializer.INSTANCE; no serializer is built here.
    return ConfigEntrySerializer.INSTANCE
  }
}
