package validation

import android.content.Context
import com.zenlafen.plume.iguana.R

/** A person's name must hold a letter, and no digits. */
class NameValidator(private val context: Context) : ClientSideValidator {
    override fun validate(text: String): String? =
        if (text.any { it.isLetter() } && text.none { it.isDigit() }) null else context.getString(R.string.error_invalid_name)
}
