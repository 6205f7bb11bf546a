/*
 * Supplies a Jitsi URL, preferring the one saved in telephony settings and otherwise falling back
 * to the first entry of a shared provider array.
 */
package com.intellij.cwm.jitsi

import com.intellij.cwm.client.telephony.impl.model.TelephonyProvider
import com.intellij.cwm.frontend.telephony.JitsiUrlProvider
import com.jetbrains.thinclient.telephony.TelephonySettings

class JitsiUrlProviderImpl() : JitsiUrlProvider {
    override fun getJitsiUrl(): String? {
        // Returns null when settings hold no URL and the array is null, empty or starts with a
        // null entry.
        return TelephonySettings.INSTANCE.getState().getJitsiUrl() ?: providers?.firstOrNull()?.url
    }

    companion object {

        @JvmStatic
        var providers: Array<TelephonyProvider?>? = null

        init {
            if (providers != null) {
                providers = arrayOfNulls(1)
            }
        }
    }
}
