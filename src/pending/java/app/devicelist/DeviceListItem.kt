/*
 * Sealed set of rows for a device list: a titled header or a device entry with its status, owner
 * and display resources.
 */
package app.devicelist

import com.zenlafen.plume.iguana.R

import kt0.PersonImage

sealed class DeviceListItem {

    class HeaderItem(val title: String) : DeviceListItem() {

        /**
         * Every header gets the same color resource, so equality and hashCode below come down to
         * the title alone.
         */
        val textColor: Int = R.color.primaryDesaturated

        override fun toString(): String = "HeaderItem(textColor=$textColor, title=$title)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderItem) return false
            if (textColor != other.textColor) return false
            return title == other.title
        }

        override fun hashCode(): Int = textColor.hashCode() * 31 + title.hashCode()
    }

    /**
     * Generated equality compares all nine fields, so any change, such as going offline, yields an
     * unequal item.
     */
    data class DeviceItem(
        val macAddress: String,
        val name: String,
        val isOnline: Boolean,
        val connectionStatus: String,
        val personId: String,
        val isThisDevice: Boolean,
        val deviceIconResourceId: Int,
        val personImage: PersonImage,
        val deviceTitleColorRes: Int
    ) : DeviceListItem()
}
