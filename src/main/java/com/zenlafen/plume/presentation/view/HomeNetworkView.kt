/*
 * Draws the home network as a pulsing node, a connection line and a status text, and fades the
 * whole view in. `updateDevices` decides whether the line shows. It then hands the online state
 * and health of the first connected device to `updateStatus`, which picks between a health label
 * and a "connected to" message. `appPrefs` is `lateinit` and is read by `playEntryAnimation`,
 * `updateStatus` and `updateDevices`, so it must be assigned before any of them runs.
 */
package com.zenlafen.plume.presentation.view

import account.AccountSession
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import anim.fadeIn
import anim.fadeOut
import base.BaseView
import com.zenlafen.plume.data.source.remote.api.NetworkHelper
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.node.Health
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import com.zenlafen.plume.iguana.R
import partner.PartnerPrefs
import status.statusTextRes

/**
 * Fade length in milliseconds for the "connected to" text, used by both branches of `updateStatus`
 * that show it.
 */
private const val CONNECTED_TO_TEXT_VIEW_FADE_ANIM_DURATION = 1000L

class HomeNetworkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    /**
     * Supplies the stored network name and the flag for showing this device; reading it before
     * assignment throws `UninitializedPropertyAccessException`.
     */
    lateinit var appPrefs: AccountSession

    lateinit var partnerPrefs: PartnerPrefs

    /**
     * These lookups are lazy, so they resolve only on first use, after `init` has inflated the
     * layout.
     */
    private val connectedToTextView by lazy { findViewById<TextView>(R.id.connectedTo_TextView) }
    private val connectionLineView by lazy { findViewById<View>(R.id.line_View) }
    private val pulsingLayout by lazy { findViewById<PulseNodeView>(R.id.home_network_pulsing_node) }
    private val signalStrengthTextView by lazy { findViewById<TextView>(R.id.signalStrength) }
    private val thisDeviceView by lazy { findViewById<ImageView>(R.id.home_network_this_device) }

    init {
        // Inflating into `this` attaches the children that the lazy `findViewById` calls look up.
        RelativeLayout.inflate(context, R.layout.home_network_view, this)

        playEntryAnimation()
    }

    /**
     * Plays the fade-in entry animation.
     */
    fun playEntryAnimation() {
        // prevent play animation in designer
        if (isInEditMode) {
            return
        }
        // The device image is replaced only when the flag is true; otherwise the layout's own
        // image stays.
        if (appPrefs.shouldShowThisDevice()) {
            thisDeviceView.setImageResource(R.drawable.gfx_ob_setup_complete_device_this)
        }
        // Despite its name this is an opacity fade from 0 to 1, delayed by the start offset before
        // it runs.
        val scaleAnimation = AlphaAnimation(0.0f, 1.0f)
        scaleAnimation.duration = resources.getInteger(R.integer.anim_duration_200).toLong()
        scaleAnimation.startOffset = resources.getInteger(R.integer.anim_duration_100).toLong()
        this.startAnimation(scaleAnimation)
    }

    /**
     * Only the pulse, text and line are hidden; the signal strength text keeps its current
     * visibility.
     */
    fun hideStatusViews() {
        pulsingLayout.pauseAnimation()
        connectedToTextView.fadeOut()
        connectionLineView.fadeOut()
    }

    fun startPulsing() {
        pulsingLayout.resumeAnimation()
    }

    fun pauseAnimation() {
        pulsingLayout.pauseAnimation()
    }

    /** Shows the home's devices; [animate] plays the entry animation again. */
    fun setDevices(devices: List<DeviceUiModel>, animate: Boolean) {
        // The cloud is always treated as connected here, so any device in the CONNECTED state
        // counts as online.
        if (animate) playEntryAnimation()
        updateDevices(devices, true)
    }

    /**
     * With the cloud connected, EXCELLENT or GOOD health shows the health label, and any other
     * health, including null, shows the stored network name. Without the cloud, the text comes
     * from the phone's current SSID.
     */
    fun updateStatus(connectedToCloud: Boolean, health: Health?) {
        if (connectedToCloud) {
            if (health?.status == Health.Status.EXCELLENT || health?.status == Health.Status.GOOD) {
                //show status
                health.status?.let {
                    signalStrengthTextView.text = context.getString(it.statusTextRes())
                    signalStrengthTextView.isVisible = true
                    connectedToTextView.isVisible = false
                }
            } else {
                connectedToTextView.text =
                    context.getString(R.string.connected_to_x, appPrefs.getNetworkName())
                connectedToTextView.isVisible = true
                signalStrengthTextView.isVisible = false
                connectedToTextView.fadeIn(CONNECTED_TO_TEXT_VIEW_FADE_ANIM_DURATION)
            }
        } else {
            connectedToTextView.isVisible = true
            signalStrengthTextView.isVisible = false
            // A null SSID and an empty SSID are handled alike. Either one falls back to a generic
            // Wi-Fi text or the not-connected text.
            val connectedTo = NetworkHelper.getConnectedSSID(context)
            if (connectedTo.isNullOrEmpty()) {
                if (NetworkHelper.isWiFiConnected(context)) {
                    connectedToTextView.text = context.getString(R.string.connected_to_wifi)
                } else {
                    connectedToTextView.text = context.getString(R.string.not_connected)
                }
            } else {
                connectedToTextView.text =
                    context.getString(R.string.connected_to_x, connectedTo)
            }
            connectedToTextView.fadeIn(
                CONNECTED_TO_TEXT_VIEW_FADE_ANIM_DURATION
            )
        }
    }

    fun updateDevices(devices: List<DeviceUiModel>?, cloudConnected: Boolean) {
        // This is the first device in the CONNECTED state, and only when `cloudConnected` is true;
        // otherwise it is always null.
        val deviceOnline =
            devices?.find { it.connectionState == SummaryResponse.ConnectionState.CONNECTED && cloudConnected }
        // True only when a network name is stored and it equals the SSID the phone is on.
        val isConnectedToNode =
            appPrefs.getNetworkName() != null && appPrefs.getNetworkName() == NetworkHelper.getConnectedSSID(context)

        if (isConnectedToNode || deviceOnline != null) {
            connectionLineView.isVisible = true
            connectionLineView.fadeIn()
        } else {
            // `isInvisible` keeps the line's layout space, unlike `isVisible = false`.
            connectionLineView.isInvisible = true
        }
        // Example: with `cloudConnected` true and one CONNECTED device of GOOD health, the line
        // fades in and the GOOD label is shown.
        updateStatus(deviceOnline != null, deviceOnline?.health)
    }
}
