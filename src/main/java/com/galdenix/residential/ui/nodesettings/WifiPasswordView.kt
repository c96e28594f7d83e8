/*
 * Renders a Wi-Fi network row by inflating its own layout into this ConstraintLayout and exposing
 * text, visibility and click hooks that write straight to the child views. The String properties
 * keep no state of their own: each getter and setter reads or writes the matching label. Clicks on
 * the share button and SSID label go to replaceable lambdas. The overflow menu works only after
 * showMoreSettingsMenu has been called.
 */
package com.galdenix.residential.ui.nodesettings

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.gone
import kotlin.properties.Delegates
import resources.R

class WifiPasswordView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * The callback runs only on assignment, so the initial 0 leaves the layout's own text in place
     * until the first set. For example, 3 selects the plural form for 3 and formats 3 into it,
     * while 0 uses the separate not-in-use string.
     */
    var deviceCount by Delegates.observable(0) { _, _, new ->
        deviceCountLabel.text = if (new == 0) {
            context.resources.getString(R.string.wpa3_password_not_in_use)
        } else {
            context.resources.getQuantityString(R.plurals.in_use_by_x_devices, new, new)
        }
    }

    var onWifiShareClicked: () -> Unit = {}
    var onSsidClicked: () -> Unit = {}

    /**
     * The initial true does not call the setter. The field holds the flag so the getter never
     * reads view state.
     */
    var sharePassword = true
        set(value) {
            field = value
            wifiShareButton.gone(!value)
        }

    var password: String
        get() = passwordLabel.text.toString()
        set(value) {
            passwordLabel.text = value
        }

    var passwordTitle: String
        get() = passwordTitleLabel.text.toString()
        set(value) {
            passwordTitleLabel.text = value
        }

    var ssid: String
        get() = ssidLabel.text.toString()
        set(value) {
            ssidLabel.text = value
        }

    /**
     * These lazy lookups are safe once init has inflated the layout. Each one resolves on first
     * access.
     */
    private val deviceCountLabel by lazy { findViewById<TextView>(R.id.node_settings_wifi_in_use_count_label) }
    private val moreSettingsButton by lazy { findViewById<ImageView>(R.id.node_settings_wifi_password_more_button) }
    private val passwordLabel by lazy { findViewById<TextView>(R.id.node_settings_wifi_password_label) }
    private val passwordTitleLabel by lazy { findViewById<TextView>(R.id.wifi_edit_ssid_name_label) }
    private val ssidLabel by lazy { findViewById<TextView>(R.id.wifi_edit_ssid_password_label) }
    private val wifiShareButton by lazy { findViewById<ImageView>(R.id.node_settings_wifi_share_button) }

    init {
        // Passing this as the root attaches the inflated children here, so the findViewById
        // lookups below can find them.
        View.inflate(context, R.layout.view_node_settings_wifi_password, this)

        // The lambdas read the current property when clicked, so callbacks assigned after
        // construction still take effect.
        wifiShareButton.setOnClickListener { onWifiShareClicked() }
        ssidLabel.setOnClickListener { onSsidClicked() }
    }

    // Attaches a popup menu built from menuRes to the more-settings button.
    fun showMoreSettingsMenu(menuRes: Int, menuItemClickListener: (MenuItem) -> Boolean) {
        val popupMenu = PopupMenu(context, this, Gravity.END)
        popupMenu.menuInflater.inflate(menuRes, popupMenu.menu)
        // The listener's result is ignored and true is always returned. Each call builds a new
        // popup and replaces the button's previous listener.
        popupMenu.setOnMenuItemClickListener { menuItemClickListener(it); true }
        moreSettingsButton.setOnClickListener { popupMenu.show() }
    }

}
