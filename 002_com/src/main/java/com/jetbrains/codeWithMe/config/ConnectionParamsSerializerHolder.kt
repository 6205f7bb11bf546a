package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

object ConnectionParamsSerializerHolder {
  fun serializer(): KSerializer<ConnectionParams> {
    // Every call returns the same ConnectionParamsSerializer.INSTANCE; no serializer is built
    // here.
    return ConnectionParamsSerializer.INSTANCE
  }
}
