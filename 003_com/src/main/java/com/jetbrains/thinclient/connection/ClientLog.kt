/*
 * Holds one private logger, registered under the ClientInfo class.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.Logger

object ClientLog {
  private val LOG = Logger.getInstance(ClientInfo::class.java)
}
