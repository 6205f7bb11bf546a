// Stand-in for the host IDE platform's remote-development downloader error: a server answered with an HTTP error code.
package com.intellij.remoteDev.downloader.exceptions

import java.io.IOException

class ErrorHttpResponseException(val responseCode: Int, val presentableMessage: String) : IOException(presentableMessage)
