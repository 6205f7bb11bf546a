package com.intellij.platform.split.connection.api

/** Something frames or bytes go through, named in the logs. */
interface FrameSink {
  val name: String
}
