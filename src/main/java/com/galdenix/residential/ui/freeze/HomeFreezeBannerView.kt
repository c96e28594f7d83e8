/*
 * Displays a freeze banner whose labels, buttons and horizontal device list are driven by a
 * HomeFreezeBannerState. Assigning state calls renderState, which applies the text style, sets
 * each child's visibility, hands text and adapter content to the state's updateViews, and then
 * rebinds the click listeners. Clicks go through private handlers that check the banner's own
 * enabled flag before invoking the public function properties. Clear, increment and decrement also
 * call onCancelTimerListener afterwards. The layout is inflated in init, before any lazily found
 * view is read.
 */
package com.galdenix.residential.ui.freeze

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import freezeui.HomeFreezeBannerState
import freezeui.HomeFreezeDeviceAdapter
import inflation.inflateLayout
import residential.R
import textstyle.setTextStyle

class HomeFreezeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    //region Views
    private val titleLabel: TextView by lazy {
        // Each lazy lookup runs once, on first access, and caches the view, so none of these may
        // be read before the layout is inflated in init.
        findViewById(R.id.home_freeze_title_label)
    }

    private val firstTimeDescriptionLabel: TextView by lazy {
        findViewById(R.id.home_freeze_first_time_experience_description_label)
    }

    private val editButton: ImageView by lazy {
        findViewById(R.id.home_freeze_edit_button)
    }

    private val timeoutLabel: TextView by lazy {
        findViewById(R.id.home_freeze_timeout_label)
    }

    private val deviceCountLabel: TextView by lazy {
        findViewById(R.id.home_freeze_device_count_label)
    }

    private val devicesListView: RecyclerView by lazy {
        findViewById(R.id.home_freeze_device_list_view)
    }

    private val clearButton: ImageView by lazy {
        findViewById(R.id.home_freeze_clear_button)
    }

    private val incrementDurationButton: ImageView by lazy {
        findViewById(R.id.home_freeze_increment_duration_button)
    }

    private val decrementDurationButton: ImageView by lazy {
        findViewById(R.id.home_freeze_decrement_duration_button)
    }

    private val startButton: View by lazy {
        findViewById(R.id.home_freeze_start_button)
    }
    //endregion

    //region Variables
    /**
     * Primary click listeners for all of the views in this class
     */
    var onEditClickListener: (() -> Unit) = {}
    /**
     * All listeners default to empty lambdas, so a click before a caller assigns one does nothing.
     */
    var onClearClickListener: (() -> Unit) = {}
    var onIncrementDurationClickListener: (() -> Unit) = {}
    var onDecrementDurationClickListener: (() -> Unit) = {}
    var onStartClickListener: (() -> Unit) = {}

    /**
     * Extra listener invoked after the clear, increment and decrement listeners,
     * used to cancel a running timer.
     */
    var onCancelTimerListener: (() -> Unit) = {}

    /**
     * Used to render the visibility, text styles, and update the UI based on changes for different
     * fields stored in the [state].
     */
    var state: HomeFreezeBannerState = HomeFreezeBannerState.Default
        set(value) {
            // Every assignment re-renders, even when the new state equals the old one.
            field = value
            renderState(value)
        }

    /**
     * The same adapter instance is kept for the view's lifetime and handed to updateViews on each
     * render to refresh the device list.
     */
    private val devicesAdapter = HomeFreezeDeviceAdapter()
    //endregion

    init {
        // This must come before the devicesListView access below, because the lazy findViewById
        // would otherwise find no child.
        inflateLayout(this, R.layout.view_home_freeze_banner, attachToThis = true)

        with(devicesListView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = devicesAdapter
        }

        // Outside the layout editor, the initial state is not rendered here, so the views keep
        // their layout defaults until state is assigned.
        if (isInEditMode) {
            renderState(state)
        }
    }

    //region Functions
    /**
     * This function will update the text style of all the textviews in this
     * class.
     */
    fun applyTextStyle(textStyle: Int) {
        titleLabel.setTextStyle(textStyle)
        timeoutLabel.setTextStyle(textStyle)
        deviceCountLabel.setTextStyle(textStyle)
        firstTimeDescriptionLabel.setTextStyle(textStyle)
    }

    /**
     * Used to change the UI based on properties found inside [newState].
     */
    fun renderState(newState: HomeFreezeBannerState) {
        // The text style is reapplied to the four labels on every render, not only when it
        // changes.
        applyTextStyle(newState.textStyle)

        // Visibility
        startButton.isVisible = newState.isStartButtonVisible
        firstTimeDescriptionLabel.isVisible = newState.isFirstTimeDescriptionVisible
        timeoutLabel.isVisible = newState.isTimeoutLabelVisible
        deviceCountLabel.isVisible = newState.isDeviceCountLabelVisible
        devicesListView.isVisible = newState.isDevicesListVisible
        clearButton.isVisible = newState.isClearButtonVisible
        incrementDurationButton.isVisible = newState.isIncrementDurationButtonVisible
        decrementDurationButton.isVisible = newState.isDecrementDurationButtonVisible
        startButton.isVisible = newState.isStartButtonVisible

        // Updates the UI based on properties stored in the newState.
        newState.updateViews(resources, this, timeoutLabel, deviceCountLabel, devicesAdapter, editButton)
        // setOnClickListener replaces any previous listener, so rebinding on each render does not
        // stack handlers.
        bindClickListeners()
    }

    /**
     * Here's where all of the click listeners of this layout are bound
     * to this view object.
     */
    fun bindClickListeners() {
        // The lambdas read the listener properties at click time, so reassigning a property later
        // takes effect without calling bindClickListeners again.
        editButton.setOnClickListener { onEditClicked(this, it) }
        clearButton.setOnClickListener { onClearClicked(this, it) }
        incrementDurationButton.setOnClickListener { view -> onIncrementDurationClicked(this, view) }
        decrementDurationButton.setOnClickListener { view -> onDecrementDurationClicked(this, view) }
        startButton.setOnClickListener { onStartClicked(this, it) }
    }
    //endregion

    //region Click Handlers
    private fun onEditClicked(view: HomeFreezeBannerView, v: View) {
        // The banner's enabled flag is checked, not that of the clicked child, so disabling the
        // banner silences every button.
        if (view.isEnabled) {
            view.onEditClickListener.invoke()
        }
    }

    private fun onClearClicked(view: HomeFreezeBannerView, v: View) {
        if (view.isEnabled) {
            view.onClearClickListener.invoke()
            // The timer cancel runs after the primary listener, so that listener sees the timer
            // still running.
            view.onCancelTimerListener.invoke()
        }

    }

    private fun onIncrementDurationClicked(view: HomeFreezeBannerView, v: View) {
        if (view.isEnabled) {
            view.onIncrementDurationClickListener.invoke()
            view.onCancelTimerListener.invoke()
        }
    }

    private fun onDecrementDurationClicked(view: HomeFreezeBannerView, v: View) {
        if (view.isEnabled) {
            view.onDecrementDurationClickListener.invoke()
            view.onCancelTimerListener.invoke()
        }

    }

    private fun onStartClicked(view: HomeFreezeBannerView, v: View) {
        if (view.isEnabled) {
            // Unlike clear and the duration buttons, start does not invoke onCancelTimerListener.
            view.onStartClickListener.invoke()
        }
    }
    //endregion
}
