package validation

import android.content.Context
import com.zenlafen.plume.iguana.R

/** Accepts a dotted IPv4 address (four numbers from 0 to 255); anything else gets an error. */
class IpAddressValidator(private val context: Context) : ClientSideValidator {

    override fun validate(text: String): String? {
        val parts = text.trim().split(".")
        val valid = parts.size == 4 && parts.all { part ->
            part.isNotEmpty() && part.length <= 3 && part.all(Char::isDigit) && part.toInt() <= 255
        }
        return if (valid) null else context.getString(R.string.invalid_ip_address)
    }
}
