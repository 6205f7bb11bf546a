package com.intellij.cwm.license

import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.InetSocketAddress

internal class ConnectionAddressHandler {
  internal suspend operator fun invoke(lifetime: Lifetime, address: InetSocketAddress) {
    // Intentionally does nothing with the address.
  }
}
