// Stand-in for the host IDE platform's reading of a browser request's posted data.
package com.jetbrains.rd.platform.codeWithMe.cef

import org.cef.network.CefPostData

/** The posted bytes of every element one after another, or null when nothing was posted. */
fun CefPostData?.asByteArray(): ByteArray? =
  this?.elements?.takeIf { it.isNotEmpty() }?.fold(ByteArray(0)) { all, element -> all + element }
