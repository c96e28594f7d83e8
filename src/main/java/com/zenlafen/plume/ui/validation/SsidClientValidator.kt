package com.zenlafen.plume.ui.validation

import android.content.Context
import com.zenlafen.plume.iguana.R
import validation.ClientSideValidator

/**
 * Checks a Wi-Fi name (SSID) on the device: it may not be blank, and a network name holds at most
 * [MAX_SSID_BYTES] bytes, so a name of wide characters is shorter in letters.
 */
class SsidClientValidator(private val context: Context) : ClientSideValidator {

    override fun validate(text: String): String? = when {
        text.isBlank() -> context.getString(R.string.wifi_name_required)
        text.toByteArray(Charsets.UTF_8).size > MAX_SSID_BYTES -> context.getString(R.string.wifi_name_too_long)
        else -> null
    }

    companion object {
        const val MAX_SSID_BYTES = 32
    }
}
