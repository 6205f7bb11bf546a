package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

object ConfigOptionSerializerHolder {
  fun serializer(): KSerializer<ConfigOption> {
    // Every call returns the serializer that the serialization plugin generated for ConfigOption.
    return ConfigOption.serializer()
  }
}
