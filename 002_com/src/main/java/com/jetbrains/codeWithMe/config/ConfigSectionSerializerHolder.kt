package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

object ConfigSectionSerializerHolder {
  fun serializer(): KSerializer<ConfigSection> {
    // Every call returns the same ConfigSectionSerializer.INSTANCE; no serializer is built here.
    return ConfigSectionSerializer.INSTANCE
  }
}
