package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

object ConfigSectionSerializerHolder {
  fun serializer(): KSerializer<ConfigSection> {
    // Every call returns the serializer that the serialization plugin generated for ConfigSection.
    return ConfigSection.serializer()
  }
}
