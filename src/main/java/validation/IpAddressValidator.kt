package validation

import android.content.Context
import com.zenlafen.plume.iguana.R
import io.IpV4Validator

/** Accepts a dotted IPv4 address (four numbers from 0 to 255); anything else gets an error. */
class IpAddressValidator(private val context: Context) : ClientSideValidator {

    private val ipV4Validator = IpV4Validator()

    override fun validate(text: String): String? =
        if (ipV4Validator.isValid(text)) null else context.getString(R.string.invalid_ip_address)
}
