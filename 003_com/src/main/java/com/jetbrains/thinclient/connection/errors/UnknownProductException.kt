package com.jetbrains.thinclient.connection.errors

import com.intellij.platform.split.connection.info.ProductInfo

/** The backend runs a product that this client doesn't know. */
class UnknownProductException(val productInfo: ProductInfo) : RuntimeException("unknown product ${productInfo.productCode}")
