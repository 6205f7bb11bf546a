package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

object ConnectionParamsSerializerHolder {
  fun serializer(): KSerializer<ConnectionParams> {
    // Every call returns the serializer that the serialization plugin generated for
    // ConnectionParams.
    return ConnectionParams.serializer()
  }
}
