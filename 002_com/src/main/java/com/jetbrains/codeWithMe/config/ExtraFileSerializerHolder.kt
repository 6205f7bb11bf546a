package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

object ExtraFileSerializerHolder {
  fun serializer(): KSerializer<ExtraFile> {
    // Every call returns the serializer that the serialization plugin generated for ExtraFile.
    return ExtraFile.serializer()
  }
}
