/*
 * Holds one Logger keyed to the AsyncWriteChannel class, created when the object is first
 * accessed.
 */
package com.intellij.platform.split.connection.buffer

import com.intellij.openapi.diagnostic.Logger

object SplitLogHolder { val logger: Logger = Logger.getInstance(AsyncWriteChannel::class.java) }
