/*
 * Turns a lobby answer's body into a typed object through ProtocolMapper. Each subclass below is a
 * separate handler type for one kind of request and changes nothing about the parsing.
 */
package com.intellij.cwm.http

import com.jetbrains.codeWithMe.protocol.ProtocolMapper
import kotlin.reflect.KClass

/** Reads a lobby answer's JSON body as the expected type; an empty body is an empty object. */
open class GenericResponseHandler(private val mapper: ProtocolMapper) {
  /**
   * ifBlank turns an empty or whitespace-only body into "{}", so a request that returns nothing,
   * read for example as EmptyResponse, still yields an instance.
   */
  fun <T : Any> handle(body: String, type: KClass<T>): T = mapper.read(body.ifBlank { "{}" }, type)
}

class ConnectResponseHandler(mapper: ProtocolMapper) : GenericResponseHandler(mapper)

class ReconnectResponseHandler(mapper: ProtocolMapper) : GenericResponseHandler(mapper)

class DisconnectResponseHandler(mapper: ProtocolMapper) : GenericResponseHandler(mapper)

class DisconnectRequestResponseHandler(mapper: ProtocolMapper) : GenericResponseHandler(mapper)

class HeartbeatResponseHandler(mapper: ProtocolMapper) : GenericResponseHandler(mapper)

class SessionResponseHandler(mapper: ProtocolMapper) : GenericResponseHandler(mapper)

class EntityResponseHandler(mapper: ProtocolMapper) : GenericResponseHandler(mapper)

class OneTimeTokenResponseHandler(mapper: ProtocolMapper) : GenericResponseHandler(mapper)
