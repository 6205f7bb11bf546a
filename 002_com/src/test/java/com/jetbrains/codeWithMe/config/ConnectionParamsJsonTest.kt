package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.net.URI

class ConnectionParamsJsonTest {
  /**
   * The text carries a key the serializer does not know, so only a decoder with ignoreUnknownKeys
   * reads it.
   */
  private val json = """
    {"name": "office", "uri": "tcp://host:5990", "backupUri": "wss://relay/session", "features": ["sync", "audio"],
     "options": [{"path": "a.cfg", "checksum": "00ff"}], "proxy": {"host": "proxy", "port": 3128}, "colour": "blue"}
  """

  @Test
  fun `connection params are read from JSON and written back as they were read`() {
    val serializer = ConnectionParamsSerializerHolder.serializer()
    val lenient = Json { ignoreUnknownKeys = true }
    val params = lenient.decodeFromString(serializer, json)
    assertEquals(URI("tcp://host:5990"), params.uri)
    assertEquals(setOf(Component("sync"), Component("audio")), params.features)
    assertEquals(listOf(ExtraFile("a.cfg", checksum = "00ff")), params.options)
    assertEquals(ProxyConfig("proxy", 3128), params.proxy)
    // The text has no token key, so the property takes its declared default.
    assertNull(params.token, "a missing optional key takes its default")
    // The default Json decodes the encoded form strictly, so encoding must write back only known
    // keys and lose nothing.
    assertEquals(params, Json.decodeFromString(serializer, Json.encodeToString(serializer, params)))
  }

  @Test
  fun `an unknown key or a missing required one is refused`() {
    val serializer = ConnectionParamsSerializerHolder.serializer()
    assertThrows<SerializationException> { Json.decodeFromString(serializer, json) }
    val missing = assertThrows<MissingFieldException> {
      // The replaced text includes the trailing comma, so the JSON stays valid and the only
      // failure is the missing field.
      Json { ignoreUnknownKeys = true }.decodeFromString(serializer, json.replace("\"uri\": \"tcp://host:5990\",", ""))
    }
    // Only uri is reported, so every other required field is present in the text.
    assertEquals(listOf("uri"), missing.missingFields)
  }

  @Test
  fun `config values are plain strings, and the factory's serializer fails only when given another type`() {
    // A config value is written as a bare JSON string, not as an object.
    assertEquals("\"on\"", Json.encodeToString(ConfigValueSerializerHolder.serializer(), ConfigValue("on")))
    val any = SerializerFactory()
    assertEquals("\"on\"", Json.encodeToString(any, ConfigValue("on")))
    // The unchecked cast lets an Int reach the serializer, which fails with a ClassCastException
    // rather than a SerializationException.
    assertThrows<ClassCastException> { Json.encodeToString(any as KSerializer<Any>, 42) }
  }
}
