package com.intellij.platform.split.connection.buffer

import com.intellij.openapi.diagnostic.Logger

val logger: Logger = Logger.getInstance(AsyncWriteChannel::class.java)
