/*
 * A row with a bell icon and a switch that turns a notification option on or off. User clicks on
 * the switch update the icon and then notify an optional listener. updateCheckedState lets a
 * caller set the state from outside without notifying that listener.
 */
package com.galdenix.residential.ui.macrandomization

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdenix.residential.R

class RandomMacNotificationView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    private val notificationIcon by lazy { findViewById<ImageView>(R.id.random_mac_notification_icon) }
    private val notificationSwitch by lazy { findViewById<SwitchCompat>(R.id.random_mac_notification_switch) }

    /**
     * This is nullable, so clicks before a listener is set only update the icon.
     */
    var listener: NotificationToggleListener? = null

    interface NotificationToggleListener {
        fun onNotificationToggled(isChecked: Boolean)
    }

    /**
     * The layout must be inflated first so the lazy lookups find the icon and the switch. The icon
     * is then matched to the switch's state from the layout.
     */
    init {
        inflate(context, R.layout.view_random_mac_notification, this)
        bindSwitchListener()
        setupNotificationIcon(isChecked = notificationSwitch.isChecked)
    }

    private fun onNotificationSwitchClicked(v: View) {
        // The cast holds because this handler is only attached to notificationSwitch.
        val isChecked = (v as SwitchCompat).isChecked
        // This sets the switch to the value it already has, so the icon is the only visible
        // change.
        updateCheckedState(isChecked)
        listener?.onNotificationToggled(isChecked)
    }

    private fun setupNotificationIcon(isChecked: Boolean) {
        if (isChecked) {
            notificationIcon.setImageResource(R.drawable.ic_icon_24_bell_ringing)
        } else {
            notificationIcon.setImageResource(R.drawable.ic_icon_24_bell)
        }
    }

    fun bindSwitchListener() {
        notificationSwitch.setOnClickListener { onNotificationSwitchClicked(it) }
    }

    /**
     * Setting isChecked does not fire the click listener, so the toggle listener is not called for
     * state set by the program.
     */
    fun updateCheckedState(isChecked: Boolean) {
        setupNotificationIcon(isChecked)
        notificationSwitch.isChecked = isChecked
    }
}
