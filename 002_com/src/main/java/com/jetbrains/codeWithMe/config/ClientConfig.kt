/*
 * Describes one client as a serializable data class: its version, product code, optional artifacts
 * and signature, file list and required components.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * Decoding requires every property without a default, including the nullable clientBuildId and
 * compatibleJreUrl. Reading either deprecated URL property from Kotlin fails to compile.
 */
@Serializable
data class ClientConfig(
  val clientName: String,
  val clientVersion: String,
  val clientArtifact: RuntimeFlags? = null,
  val jreArtifact: RuntimeFlags? = null,
  val productCode: String,
  @Deprecated(
    message = "Do not use, only compatibleClientUrl defines a unique ID for client",
    level = DeprecationLevel.ERROR
  )
  val compatibleClientUrl: String,
  val clientBuildId: String?,
  @Deprecated(
    message = "Do not use, only compatibleJreUrl defines a unique ID for jre",
    level = DeprecationLevel.ERROR
  )
  val compatibleJreUrl: String?,
  val jreBuild: JreBuildInfo? = null,
  val files: List<RuntimeFlags>,
  val extraArtifact: RuntimeFlags? = null,
  val settings: Auth? = null,
  val requirements: Set<Component>,
  val tagName: String? = null,
  val description: String? = null,
  val signature: RuntimeFlags? = null,
)
