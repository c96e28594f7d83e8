/*
 * Orders device items by name case-insensitively; root-locale lowercasing keeps the order the same
 * whatever the device's language.
 */
package devicelist

import profile.image.PersonDeviceItemUiModel
import java.util.Locale

internal class NameComparator : Comparator<PersonDeviceItemUiModel> {
    override fun compare(a: PersonDeviceItemUiModel, b: PersonDeviceItemUiModel): Int {
        val aName = a.name.lowercase(Locale.ROOT)
        val bName = b.name.lowercase(Locale.ROOT)
        return compareValues(aName, bName)
    }
}
