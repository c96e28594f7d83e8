package locale

import android.content.res.Configuration
import java.util.Locale

/**
 * The user's locale to show texts in, given the locales a text is offered in (keys of the form
 * language_country, e.g. "fr_CA"): the first of the user's locales offered with its country, else
 * the first offered in its language (with that language's offered country), else the user's first.
 */
fun Configuration.selectLocale(available: Array<String>?): Locale {
    val offered = available.orEmpty().map { key ->
        key.split('_').let { Locale(it[0], it.getOrElse(1) { "" }) }
    }
    val wanted = (0 until locales.size()).map { locales[it] }
    return wanted.firstOrNull { locale -> offered.any { it.language == locale.language && it.country == locale.country } }
        ?: wanted.firstNotNullOfOrNull { locale -> offered.firstOrNull { it.language == locale.language } }
        ?: wanted.firstOrNull() ?: Locale.getDefault()
}
