/*
 * Builds a STUN or TURN request under a newly created transaction id and keeps that id beside it,
 * so a response can be matched to its request and the pair shows up in logs by name and id.
 */
package com.intellij.platform.split.connection.network.turn.message.request

import org.ice4j.message.Request
import org.ice4j.stack.StunStack
import org.ice4j.stack.TransactionID

/** A STUN or TURN request under a new transaction id, named for the logs. */
class TurnRequestCreator private constructor(val name: String, val transactionId: TransactionID, val request: Request) {
  fun encode(stunStack: StunStack): ByteArray = request.encode(stunStack)

  override fun toString(): String = "$name $transactionId"

  companion object {
    fun create(name: String, createRequest: (TransactionID) -> Request): TurnRequestCreator {
      val transactionId = TransactionID.createNewTransactionID()
      // The id is set on the request after the callback has built it, so the request carries this
      // id even when the callback did not use its argument.
      val request = createRequest(transactionId).apply { setTransactionID(transactionId.bytes) }
      return TurnRequestCreator(name, transactionId, request)
    }
  }
}
