package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

object ConfigEntrySerializerHolder {
  fun serializer(): KSerializer<ConfigEntry> {
    // Every call returns the serializer that the serialization plugin generated for ConfigEntry.
    return ConfigEntry.serializer()
  }
}
