// Stand-in for the thin client's permitted modalities: under which modal dialogs the protocol's messages are handled
// (the stand-in handles them under any).
package com.jetbrains.rdclient.protocol

class IPermittedModalities private constructor() {
  fun allowPumpProtocolUnderCurrentModality() {}

  companion object {
    private val instance = IPermittedModalities()

    @JvmStatic
    fun getInstance(): IPermittedModalities = instance
  }
}
