package com.jetbrains.codeWithMe.config

import java.net.URI
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A named option of a config section. */
@Serializable
data class ConfigOption(val key: String, val value: String? = null, val description: String? = null)

/** A named group of config entries and options. */
@Serializable
data class ConfigSection(
  val name: String,
  val entries: List<ConfigEntry> = emptyList(),
  val options: List<ConfigOption> = emptyList(),
)

/** A config value, written as a plain string. */
@Serializable(with = ConfigSerializer::class)
data class ConfigValue(val value: String)

/** Writes a [ConfigValue] as a plain string. */
class ConfigSerializer : KSerializer<ConfigValue> {
  /**
   * As a primitive string, a ConfigValue is written as "x", not as {"value":"x"}.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.jetbrains.codeWithMe.config.ConfigValue", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: ConfigValue) = encoder.encodeString(value.value)

  /**
   * Any string is accepted. No format is checked.
   */
  override fun deserialize(decoder: Decoder): ConfigValue = ConfigValue(decoder.decodeString())
}

/** A file that comes with a client: where it goes, where it is downloaded from and its checksum. */
@Serializable
data class ExtraFile(val path: String, val url: String? = null, val checksum: String? = null)

/** A component of a distribution or a feature of a connection, by name. */
@Serializable
@JvmInline
value class Component(val name: String)

/** A downloadable artifact: its URL, checksum and size. */
@Serializable
data class RuntimeFlags(val url: String, val checksum: String? = null, val size: Long? = null)

/** The kind of client a connection config is for, by name. */
@Serializable
@JvmInline
value class ClientKind(val name: String)

/** A tag of a connection config. */
@Serializable
@JvmInline
value class Tag(val name: String)

/** How to authenticate: the scheme and its token. */
@Serializable
data class Auth(val type: String, val token: String? = null)

/** The proxy a connection goes through. */
@Serializable
data class ProxyConfig(val host: String, val port: Int, val user: String? = null)

/** Build options of a connection: named flags. */
@Serializable
data class BuildFlags(val flags: Map<String, Boolean> = emptyMap())

/** The runtime a client needs: its version and where it comes from. */
@Serializable
data class JreBuildInfo(val version: String, val artifact: RuntimeFlags? = null)

/** Writes a [URI] as its string. */
object UriSerializer : KSerializer<URI> {
  /**
   * A primitive string, so a URI is written as plain text, not as an object of its parts.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("java.net.URI", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: URI) = encoder.encodeString(value.toString())

  /**
   * URI(...) throws URISyntaxException on a malformed string, so decoding fails instead of giving
   * null.
   */
  override fun deserialize(decoder: Decoder): URI = URI(decoder.decodeString())
}
