package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

object ConfigValueSerializerHolder {
  fun serializer(): KSerializer<ConfigValue> {
    // Every call returns the same ConfigValueSerializer.INSTANCE; no serializer is built here.
    return ConfigValueSerializer.INSTANCE
  }
}
