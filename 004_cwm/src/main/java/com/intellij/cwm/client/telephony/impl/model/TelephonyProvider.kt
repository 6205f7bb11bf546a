package com.intellij.cwm.client.telephony.impl.model

/** A telephony service that can hold a session's calls, and the URL of its conference server. */
data class TelephonyProvider(val url: String)
