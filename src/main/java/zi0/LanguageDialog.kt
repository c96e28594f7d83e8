package zi0

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenlafen.plume.iguana.R
import java.util.Locale

/**
 * Offers the languages of the region of the locale it is made for (English and French in Canada,
 * English elsewhere) and hands the chosen language's label to its listener.
 */
class LanguageDialog : DialogFragment() {

    interface LanguageDialogListener {
        fun onLanguageChosen(selectedLanguage: String)
    }

    private var listener: LanguageDialogListener? = null

    fun setListener(listener: LanguageDialogListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val country = requireArguments().getString(ARG_COUNTRY).orEmpty()
        val languages = if (country == Locale.CANADA.country) {
            arrayOf(getString(R.string.language_english), getString(R.string.language_french))
        } else {
            arrayOf(getString(R.string.language_english))
        }
        return AlertDialog.Builder(requireContext())
            .setItems(languages) { _, which -> listener?.onLanguageChosen(languages[which]) }
            .create()
    }

    companion object {
        private const val ARG_COUNTRY = "country"

        fun create(locale: Locale): LanguageDialog =
            LanguageDialog().apply { arguments = Bundle().apply { putString(ARG_COUNTRY, locale.country) } }
    }
}
