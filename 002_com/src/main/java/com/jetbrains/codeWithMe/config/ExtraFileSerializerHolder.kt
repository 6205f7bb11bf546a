package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

object ExtraFileSerializerHolder {
  fun serializer(): KSerializer<ExtraFile> {
    // Every call returns the same ExtraFileSerializer.INSTANCE; no serializer is built here.
    return ExtraFileSerializer.INSTANCE
  }
}
