// Stand-in for the rd framework's generated models of the frontend's requests to the backend.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Signal

abstract class RdRequest

class RdRefreshRequest : RdRequest()

class RdSaveAllRequest : RdRequest()

data class RdSaveSettingsRequest(val forceSavingAllSettings: Boolean, val forceExecuteImmediately: Boolean) : RdRequest()

class AsyncRequestsModel {
  /** Each request with its id, in the order queued. */
  val requests = Signal<Pair<Long, RdRequest>>()
}

val IProtocol.asyncRequestsModel: AsyncRequestsModel
  get() = getOrCreateExtension(AsyncRequestsModel::class) { AsyncRequestsModel() }
