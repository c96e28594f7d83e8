/*
 * A collapsible card of device details that starts collapsed. Both the arrow button and the
 * show/hide label toggle it. toggleMetadata decides the direction from the content wrapper's
 * visibility. collapseMetadata and expandMetadata each give ExpandCollapseAnimator the wrapper, a
 * duration and a block that restyles the arrow, the background and the label. bindMetadata fills
 * five text fields and shows "unknown" for any value that is blank.
 */
package com.galdenix.residential.ui.devicedetails

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import animation.ExpandCollapseAnimator
import model.DeviceMetadata
import residential.R

/**
 * The collapsible information view shown on the update device details screen.
 */
class UpdateDeviceDetailsMetadataView @JvmOverloads constructor(context: Context,
                                                                attributeSet: AttributeSet? = null,
                                                                defStyle: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * These lazy lookups depend on the layout inflated in init and must not be read before it.
     */
    private val metadataContainer: ConstraintLayout by lazy {
        findViewById(R.id.metadata_container)
    }

    /**
     * This label's text switches between the show and hide strings as the card collapses and
     * expands.
     */
    private val metadataShowTextView: TextView by lazy {
        findViewById(R.id.metadata_hide_text_view)
    }

    private val metadataToggleCardButton: ImageButton by lazy {
        findViewById(R.id.metadata_toggle_card_button)
    }

    private val metadataListContentWrapper: View by lazy {
        findViewById(R.id.metadata_content_wrapper)
    }

    private val metadataPodLastConnectedView: TextView by lazy {
        findViewById(R.id.metadata_pod_last_connected_view)
    }

    private val metadataOperatingSystemView: TextView by lazy {
        findViewById(R.id.metadata_operating_system_view)
    }

    private val metadataHostnameView: TextView by lazy {
        findViewById(R.id.metadata_hostname_view)
    }

    private val metadataIpAddressView: TextView by lazy {
        findViewById(R.id.metadata_ip_address_view)
    }

    private val metadataMacAddressView: TextView by lazy {
        findViewById(R.id.metadata_mac_address_view)
    }

    /**
     * Read when the view is built. Because it is declared above init, it and animationHelper are
     * ready when init calls collapseMetadata.
     */
    private val animDuration: Long = context.resources.getInteger(R.integer.anim_normal_duration).toLong()

    private val animationHelper: ExpandCollapseAnimator = ExpandCollapseAnimator()

    init {
        inflate(context, R.layout.view_update_device_details_metadata, this)
        // The card begins collapsed, through the same animator call and duration as a
        // user-triggered collapse.
        collapseMetadata()
        setupClickListeners()
    }

    private fun collapseMetadata() {
        // The block sets the right-pointing arrow, a white background and the "show" text.
        animationHelper.collapse(metadataListContentWrapper, animDuration) {
            metadataToggleCardButton.setImageResource(R.drawable.ic_arrow_right)
            metadataContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            metadataShowTextView.text = resources.getString(R.string.update_device_details_show_info)
        }
    }

    private fun expandMetadata() {
        // The block sets the down-pointing arrow, the lightest grey background and the "hide"
        // text.
        animationHelper.expand(metadataListContentWrapper, animDuration) {
            metadataToggleCardButton.setImageResource(R.drawable.ic_arrow_down)
            metadataContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.greyLightest))
            metadataShowTextView.text = resources.getString(R.string.update_device_details_hide_info)
        }
    }

    /**
     * Populate view with data
     *
     * @param metadata Metadata wrapper
     */
    fun bindMetadata(metadata: DeviceMetadata) {
        // isBlank counts empty and whitespace-only values as missing, so a value of "  " is shown
        // as "unknown".
        metadataPodLastConnectedView.text = if (!metadata.podLastConnected.isBlank()) metadata.podLastConnected else "unknown"
        metadataOperatingSystemView.text = if (!metadata.operatingSystem.isBlank()) metadata.operatingSystem else "unknown"
        metadataHostnameView.text = if (!metadata.hostname.isBlank()) metadata.hostname else "unknown"
        metadataIpAddressView.text = if (!metadata.ipAddress.isBlank()) metadata.ipAddress else "unknown"
        metadataMacAddressView.text = if (!metadata.macAddress.isBlank()) metadata.macAddress else "unknown"
    }

    /**
     * Set click listeners on the toggle button and the show/hide text
     */
    private fun setupClickListeners() {
        metadataToggleCardButton.setOnClickListener { toggleMetadata() }
        metadataShowTextView.setOnClickListener { toggleMetadata() }
    }

    /**
     * Expand or collapse view depending on current view state
     */
    private fun toggleMetadata() {
        // Any state other than VISIBLE, whether INVISIBLE or GONE, counts as collapsed, so the
        // toggle expands the card.
        if (metadataListContentWrapper.visibility == View.VISIBLE) {
            collapseMetadata()
        } else {
            expandMetadata()
        }
    }

    companion object {

    }

}
