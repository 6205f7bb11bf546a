package com.intellij.platform.split.connection.Y.Y.o

import com.jetbrains.rd.util.lifetime.Lifetime

/** A connecting client's side of the protocol: it introduces itself with its name and the id of its attempt. */
interface J {
  suspend fun receiveHello(lifetime: Lifetime): Pair<String, String>
}
