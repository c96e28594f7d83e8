/*
 * A card-style prompt that inflates its own layout and forwards taps to two caller-supplied
 * callbacks: a tap anywhere on the view triggers the assign callback, and a tap on the close
 * control triggers the close callback. Both callbacks start as no-ops, so taps do nothing until a
 * caller replaces them. Callers can also shift the text inward for the people details and people
 * list screens, and set the device name used in the formatted description.
 */
package com.galdenix.residential.ui.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdenix.residential.R
import com.galdenix.residential.ui.device.DeviceViewType

class AssignPrimaryDeviceFirstTimeUserExperienceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Each lookup is lazy, so it resolves only after the layout has been inflated in init.
     */
    private val primaryDeviceTextView: View by lazy { findViewById(R.id.primary_device_tap_to_assign_view) }
    private val primaryDeviceClose: View by lazy { findViewById(R.id.primary_device_close) }
    private val primaryDeviceDescriptionLayout: View by lazy { findViewById(R.id.primary_device_description_layout) }
    private val primaryDeviceTapToAssignLayout: View by lazy { findViewById(R.id.primary_device_tap_to_assign_layout) }
    private val primaryDeviceDescriptionView: TextView by lazy { findViewById(R.id.primary_device_description) }

    init {
        inflate(context, R.layout.view_assign_primary_device_first_time_user_experience, this)
        setOnClickListener(::onAssignPrimaryDeviceClicked)
        // This must follow the inflate call, because the lazy lookup of the close view would find
        // nothing before the layout exists.
        primaryDeviceClose.setOnClickListener(::onPrimaryDeviceCloseClicked)
    }

    private fun onAssignPrimaryDeviceClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        assignPrimaryDeviceClickListener.invoke()
    }

    private fun onPrimaryDeviceCloseClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        primaryDeviceCloseClickListener.invoke()
    }

    /**
     * Only the left padding changes; the other three sides are read back from each view so their
     * current values are kept.
     */
    private fun setPaddingLeftForText(paddingLeft: Int) {
        primaryDeviceTextView.setPadding(
            paddingLeft,
            primaryDeviceTextView.paddingTop,
            primaryDeviceTextView.paddingRight,
            primaryDeviceTextView.paddingBottom
        )
        primaryDeviceDescriptionView.setPadding(
            paddingLeft,
            primaryDeviceDescriptionView.paddingTop,
            primaryDeviceDescriptionView.paddingRight,
            primaryDeviceDescriptionView.paddingBottom
        )
    }

    var primaryDeviceCloseClickListener: () -> Unit = {}

    var assignPrimaryDeviceClickListener: () -> Unit = {}

    /**
     * getDimension returns pixels as a Float, and toInt truncates it, so 15.75px becomes 15. Any
     * other view type leaves the padding as it is.
     */
    fun setViewPadding(viewType: DeviceViewType) {
        when (viewType) {
            DeviceViewType.PEOPLE_DETAILS ->
                setPaddingLeftForText(resources.getDimension(R.dimen.primary_device_view_people_details_padding_left)
                    .toInt())
            DeviceViewType.PEOPLE_LIST ->
                setPaddingLeftForText(resources.getDimension(R.dimen.primary_device_view_people_list_padding_left)
                    .toInt())
            else -> {}
        }
    }

    /**
     * The getter returns the whole formatted sentence, not the value last passed to the setter.
     */
    var primaryDeviceDescription: String
        get() = primaryDeviceDescriptionView.text.toString()
        set(value) {
            // The value fills the placeholder in the format string resource.
            primaryDeviceDescriptionView.text =
                resources.getString(R.string.primary_device_tap_to_assign_description, value)
        }
}
