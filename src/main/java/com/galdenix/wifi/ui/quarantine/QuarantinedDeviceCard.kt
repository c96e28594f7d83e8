/*
 * Inflates view_quarantined_device_card into a vertical card that is filled in by two separate
 * calls: bind sets the name, the access text and the hosts line with its click, and setDeviceImage
 * sets the picture. Views are looked up by id on each call, so either call may be repeated to
 * refresh the card.
 */
package com.galdenix.wifi.ui.quarantine

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zenlafen.plume.iguana.R

/**
 * A quarantined device: its picture, name and access, and the places it reached; tapping the
 * places shows them all.
 */
class QuarantinedDeviceCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_quarantined_device_card, this)
    }

    /**
     * The hosts line shows only how many destinations there are, worded by the plural rule for
     * that count (3 destinations picks the plural form and shows 3). The names are not shown, so
     * onHostsClicked has to present them.
     */
    fun bind(deviceName: String, destinations: Collection<String>, @StringRes accessMode: Int, onHostsClicked: () -> Unit) {
        findViewById<TextView>(R.id.quarantined_device_name).text = deviceName
        findViewById<TextView>(R.id.quarantined_device_access).setText(accessMode)
        findViewById<TextView>(R.id.quarantined_device_hosts).apply {
            text = resources.getQuantityString(R.plurals.quarantined_device_hosts, destinations.size, destinations.size)
            setOnClickListener { onHostsClicked() }
        }
    }

    fun setDeviceImage(@DrawableRes resourceId: Int) {
        findViewById<ImageView>(R.id.quarantined_device_image).setImageResource(resourceId)
    }
}
