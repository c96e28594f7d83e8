package validation

import android.content.Context
import com.zenlafen.plume.iguana.R

/**
 * Accepts a MAC address written as six pairs of hex digits separated by colons or
 * dashes ("a4:83:e7:11:22:33"); anything else gets an error.
 */
class MacAddressValidator(private val context: Context) : ClientSideValidator {

    override fun validate(text: String): String? =
        if (MAC.matches(text.trim())) null else context.getString(R.string.invalid_mac_address)

    private companion object {
        val MAC = Regex("^[0-9A-Fa-f]{2}([:-][0-9A-Fa-f]{2}){5}$")
    }
}
