/*
 * Holds one set of connection settings as a kotlinx-serializable record, with both URIs encoded
 * through UriSerializer.
 */
package com.jetbrains.codeWithMe.config

import java.net.URI
import kotlinx.serialization.Serializable

/**
 * The fields name, uri, backupUri, features and options have no defaults, so decoding needs them;
 * the other fields default to null when absent.
 */
@Serializable
data class ConnectionParams(
  val name: String,

  val token: String? = null,

  @Serializable(with = UriSerializer::class)
  val uri: URI,

  @Serializable(with = UriSerializer::class)
  val backupUri: URI,

  val proxy: ProxyConfig? = null,

  val features: Set<Component>,

  val label: String? = null,

  val options: List<ExtraFile>,

  val port: Int? = null,

  val settings: BuildFlags? = null,
)
