package zv0

import java.util.Locale

/** The phone's language and region, as the partner's links are chosen by them. */
class LocalePropertiesProvider {

    val locale: Locale get() = Locale.getDefault()
}
