package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

object ConfigOptionSerializerHolder {
  fun serializer(): KSerializer<ConfigOption> {
    // Every call returns the same ConfigOptionSerializer.INSTANCE; no serializer is built here.
    return ConfigOptionSerializer.INSTANCE
  }
}
