/*
 * Tests that the backend's account-info host passes a license request to the client over the
 * protocol and never answers it itself. With no handler set on the client side, the call fails
 * with an RdFault whose message names getAvailableLicenses. Once a handler is set, the host
 * returns the client's reply, converted, and the handler receives exactly the parameters that were
 * passed.
 */
package com.jetbrains.rdserver.jba

import com.intellij.openapi.client.ClientType
import com.intellij.openapi.components.service
import com.intellij.ui.JBAccountInfoService.LicenseListResult
import com.jetbrains.rd.framework.impl.RdFault
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.GetLicensesParams
import com.jetbrains.rd.ide.model.LicenseListResultModel
import com.jetbrains.rd.ide.model.jbaInfoModel
import com.jetbrains.rdserver.RemoteClient
import com.jetbrains.rdserver.core.protocol
import host.Host
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import java.io.File

class BackendJbaInfoModelHostTest {
  @Test
  fun `account requests go to the client, and none is answered on the backend`(@TempDir dir: File) {
    RemoteClient(Host.openProject(dir), "guest-jba", ClientType.GUEST).use { client ->
      val host = client.appSession.service<BackendJbaInfoModelHost>()

      // No handler is set yet, so the request fails when it reaches the protocol.
      val failure = assertThrows<RdFault> { runBlocking { host.getAvailableLicenses("XY") } }
      assertEquals(true, failure.message!!.contains("getAvailableLicenses"), failure.message)

      val asked = ArrayList<GetLicensesParams>()
      client.appSession.protocol.jbaInfoModel.getAvailableLicenses.set { _, params ->
        asked += params
        // The reply is set before the task is returned, so the task completes at once with an
        // empty license list and a message.
        RdTask<LicenseListResultModel>().apply { set(LicenseListResultModel(emptyList(), "not signed in")) }
      }
      // An empty list with an error message is converted to RequestFailed carrying that message.
      assertEquals(LicenseListResult.RequestFailed("not signed in"), runBlocking { host.getAvailableLicenses("XY") })
      assertEquals(listOf(GetLicensesParams("XY")), asked)
    }
  }
}
