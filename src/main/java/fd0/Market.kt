package fd0

import java.util.Locale

/** Where the partner sells: screens that differ by country (e.g. the modem help's cards) read it. */
object Market {

    enum class Country {
        US,
        OTHER;

        companion object {
            /** The country of an ISO code ("US", "ca"); any country the app tells apart no further is [OTHER]. */
            @JvmStatic
            fun fromCode(code: String?): Country =
                values().firstOrNull { it != OTHER && it.name.equals(code, ignoreCase = true) } ?: OTHER

            /** The country of the phone's locale, for a partner that names none. */
            @JvmStatic
            fun ofDevice(): Country = fromCode(Locale.getDefault().country)
        }
    }
}
