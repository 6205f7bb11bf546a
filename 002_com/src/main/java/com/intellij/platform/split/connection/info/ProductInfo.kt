package com.intellij.platform.split.connection.info

/** The product at the other end of a connection, with the plugins it runs. */
class ProductInfo(
  val productCode: String,
  val name: String,
  val vendor: String,
  val version: String,
  val buildNumber: String,
  val isPluginBased: Boolean,
  val plugins: List<PluginInfo>,
) {
  class PluginInfo(val id: String, val key: String, val name: String, val version: String, val vendor: String)
}
