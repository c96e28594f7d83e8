package q10

import android.content.res.Resources
import com.galdenix.common.ui.core.widgets.input.TextValidator
import com.zenlafen.plume.iguana.R
import validation.isValidSerialNumber

/** A typed serial number that is not one has the field show why. */
class SerialNumberTextValidator(private val resources: Resources) : TextValidator {
    override fun validate(text: String): String? =
        if (text.isBlank() || isValidSerialNumber(text)) null else resources.getString(R.string.serial_number_claim_invalid)
}
