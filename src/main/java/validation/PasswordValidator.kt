package validation

import android.content.Context
import com.zenlafen.plume.iguana.R

/** A password must have at least [minLength] characters. */
class PasswordValidator(private val context: Context, private val minLength: Int) : ClientSideValidator {
    override fun validate(text: String): String? =
        if (text.length < minLength) context.getString(R.string.password_too_short, minLength) else null
}
