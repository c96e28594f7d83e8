/*
 * Card view that shows a pluralised motion-device count as its title and, when some devices have
 * no room, a pluralised unassigned count as its subtitle. The layout is inflated in init, and the
 * child views are looked up lazily on first use, so each lookup happens only after inflation has
 * added them. Clicks on the title, subtitle, edit button and information button all go to the
 * single onClick, which forwards them to motionViewCountCallback.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import motion.AssignDeviceListAdapter
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.iguana.R
import views.applyPadding
import views.hide
import views.show

class DorviRenCountView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * As a lateinit property it has no default, so the owner must assign it before the first click
     * or onClick throws.
     */
    lateinit var motionViewCountCallback: AssignDeviceListAdapter

    private val editButton by lazy { findViewById<AppCompatImageButton>(R.id.editButton) }
    private val informationButton by lazy {
        findViewById<AppCompatImageButton>(R.id.informationButton)
    }
    private val subtitleTextView by lazy { findViewById<TextView>(R.id.subtitleTextView) }
    private val titleTextView by lazy { findViewById<TextView>(R.id.titleTextView) }

    init {
        View.inflate(context, R.layout.motion_devices_count_view, this)
        applyPadding(20, 20, 20, 20)
        setBackgroundResource(R.drawable.motion_card_background)
        // Touching the lazy properties here runs their findViewById calls, which works because
        // inflate has already run on the line above.
        setViewAsClickListener(titleTextView, subtitleTextView, informationButton, editButton)
    }

    private fun setViewAsClickListener(vararg views: View) = views.forEach { it.setOnClickListener(this) }

    /**
     * The information button goes to onMotionInformationClicked, and the edit button, title and
     * subtitle all go to onDorviRenClicked; any other view matches no branch and is ignored.
     */
    override fun onClick(view: View) {
        when {
            view == informationButton -> motionViewCountCallback.onMotionInformationClicked()
            (view == editButton) || (view == titleTextView) || (view == subtitleTextView) -> motionViewCountCallback.onDorviRenClicked()
        }
    }

    fun setMotionDeviceCount(count: Int) {
        // getQuantityString picks the plural form from count and also formats count into it, so 1
        // and 5 can use different strings.
        titleTextView.text = context.resources.getQuantityString(
            R.plurals.plural_x_motion_device,
            count,
            count
        )
    }

    fun setUnassignedMotionDeviceCount(stationaryDevices: List<DeviceUiModel>) {
        // Counts devices with a null or blank roomId, e.g. three devices with one null roomId gives 1.
        val unassignedDevicesCount = stationaryDevices.fold(mutableListOf<DeviceUiModel>()) { acc, deviceUiModel ->
            acc.apply {
                if (deviceUiModel.roomId.isNullOrBlank()) {
                    add(deviceUiModel)
                }
            }
        }.size

        // A zero count hides the subtitle instead of showing a zero-count string, and a later
        // positive count shows it again, so repeated calls keep visibility in step with the data.
        when {
            unassignedDevicesCount > 0 -> subtitleTextView.apply {
                show()
                text = context.resources.getQuantityString(
                    R.plurals.plural_x_unassigned_motion_device,
                    unassignedDevicesCount,
                    unassignedDevicesCount
                )
            }
            else -> subtitleTextView.hide()
        }
    }
}
