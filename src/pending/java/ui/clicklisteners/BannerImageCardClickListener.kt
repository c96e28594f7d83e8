/*
 * Routes one click-listener class to six unrelated handlers, choosing by kind and casting target
 * and argument to the types that branch expects. The casts happen only when the click arrives, so
 * a wrong pairing of kind and objects fails then with a ClassCastException, not at construction.
 * Kinds 0 to 4 match exactly, and every other value goes to the profile-image branch.
 */
package ui.clicklisteners

import android.view.View
import com.braze.models.cards.BannerImageCard
import com.braze.ui.widget.BannerImageCardView
import com.google.android.material.timepicker.MaterialTimePicker
import com.galdenix.residential.ui.connecteddevices.ConnectedDevicesViewHolder
import com.galdenix.residential.ui.freeze.EditInternetFreezeScheduleFragment
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.viewholder.PrimaryWiFiPasswordViewHolder
import com.galdenix.wifi.ui.freeze.personpicker.PersonPickerAdapter
import connecteddevices.ConnectedDevicesItem
import persondetails.PersonProfileView
import personpicker.PersonPickerItem
import profile.image.ProfileImageItem

/**
 * Click listener shared by several views; [kind] selects which click is handled,
 * [target] and [argument] are the values that click works on.
 */
class BannerImageCardClickListener(
    @JvmField val target: Any,
    @JvmField val argument: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> BannerImageCardView.c(target as BannerImageCardView, argument as BannerImageCard, view)
            1 -> {
                val viewHolder = target as ConnectedDevicesViewHolder
                val item = argument as ConnectedDevicesItem
                // The callback gets the item's payload, not the item itself.
                viewHolder.onItemClick.invoke(item.payload)
            }
            2 -> {
                val fragment = target as EditInternetFreezeScheduleFragment
                val picker = argument as MaterialTimePicker
                // Hour and minute are joined without zero padding, so 9 hours 5 minutes is sent as
                // "9:5".
                fragment.viewModel.updateTime("${picker.hour}:${picker.minute}")
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val onPasswordSelected = target as (Int) -> Unit
                val viewHolder = argument as PrimaryWiFiPasswordViewHolder
                // layoutPosition is read at click time, so the index is the holder's position in
                // the current layout, not the position it had when bound.
                onPasswordSelected.invoke(viewHolder.layoutPosition)
            }
            4 -> {
                val adapter = target as PersonPickerAdapter
                val item = argument as PersonPickerItem
                adapter.onPersonClick.invoke(item.person)
            }
            else -> {
                val profileView = target as PersonProfileView
                val item = argument as ProfileImageItem
                // listener is nullable, and with none set the click does nothing.
                profileView.listener?.onDeviceSelected(item.device)
            }
        }
    }
}
