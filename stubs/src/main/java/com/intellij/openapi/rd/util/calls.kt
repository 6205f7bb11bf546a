// Stand-in for the host IDE platform's suspending handlers of rd calls: the handler runs as a coroutine under the
// client id of whoever set it.
package com.intellij.openapi.rd.util

import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.launch

fun <TReq, TRes> RdCall<TReq, TRes>.setSuspendPreserveClientId(handler: suspend (Lifetime, TReq) -> TRes) {
  val clientId = ClientId.current
  set { lifetime, request ->
    RdTask<TRes>().also { task ->
      lifetime.coroutineScope.launch(clientId.asContextElement()) {
        runCatching { handler(lifetime, request) }.fold(task::set, task::fail)
      }
    }
  }
}
