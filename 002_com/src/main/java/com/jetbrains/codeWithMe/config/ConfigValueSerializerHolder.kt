package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

object ConfigValueSerializerHolder {
  fun serializer(): KSerializer<ConfigValue> {
    // Every call returns the serializer that the serialization plugin generated for ConfigValue.
    return ConfigValue.serializer()
  }
}
