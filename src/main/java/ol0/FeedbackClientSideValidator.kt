package ol0

import android.content.Context
import android.util.Patterns
import com.zenlafen.plume.iguana.R
import validation.ClientSideValidator

/** Checks the e-mail address that support should answer to. */
class FeedbackClientSideValidator(private val context: Context) : ClientSideValidator {

    override fun validate(text: String): String? =
        if (Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()) null
        else context.getString(R.string.invalid_email_address)
}
