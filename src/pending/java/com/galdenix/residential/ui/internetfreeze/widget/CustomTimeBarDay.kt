/*
 * A RelativeLayout row for one weekday of a freeze schedule. It inflates a layout with a day
 * label, an expand switch, freeze and unfreeze buttons and a CustomTimeBar, and keeps their look
 * in step with two flags: expanded, held here, and frozen, held by the time bar. Construction
 * order matters, because the lazy view lookups only resolve once inflateView has added the layout.
 * Toggling the switch or moving the time bar builds a ScheduleState, maps it to a list of Schedule
 * and hands it to viewListener.
 */
package com.galdenix.residential.ui.internetfreeze.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import attributes.applyAttributes
import com.zenlafen.plume.domain.entity.device.Schedule
import com.zenlafen.plume.iguana.R
import formatter.DayOfWeekFormatter
import mapper.ViewStateToScheduleMapper
import styleables.AttributeStyleables
import viewstate.ScheduleState
import weekday.DayOfWeekDomainModel

class CustomTimeBarDay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * Defaults to a no-op, so changes reported before a caller sets a listener are dropped rather
     * than needing a null check.
     */
    var viewListener: ViewListener = ViewListener.NoOpViewListener()

    // Root of the inflated layout; its height grows and shrinks with the expanded state
    private lateinit var view: ViewGroup

    var expanded: Boolean = false
        set(expand) {

            // The old value is kept because updateHeight adds or subtracts relative to the current
            // height. Running it again for the same value would grow or shrink the row twice.
            val previousState = field

            field = expand
            // Controls are restyled on every assignment, even when the value does not change.
            updateControls()
            if (previousState != expand) {
                updateHeight()
            }
        }

    private val dayNameTextView by lazy {
        findViewById<TextView>(R.id.custom_freeze_day_textview)
    }

    private var dayName: String? = null

    private val expandedStateSwitch by lazy {
        findViewById<ImageView>(R.id.custom_freeze_day_switch)
    }

    private val customTimeBar by lazy {
        findViewById<CustomTimeBar>(R.id.custom_time_bar_day_freeze_time_bar)
    }

    private val freezeTextView by lazy {
        findViewById<TextView>(R.id.custom_freeze_day_freeze_textview)
    }

    private val unfreezeTextView by lazy {
        findViewById<TextView>(R.id.custom_freeze_day_unfreeze_textview)
    }

    // Measured height of the time bar plus spacing, added to the layout when expanded
    private val expandedHeight by lazy {
        // Measures at the row's current width with unconstrained height. Being lazy, the result is
        // fixed at first use and later width changes are not picked up.
        customTimeBar.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // For example, a bar measuring 200 pixels high gives 260.
        customTimeBar.measuredHeight + 60
    }

    private val viewStateToScheduleMapper by lazy {
        ViewStateToScheduleMapper()
    }

    /**
     * Attributes are read before inflation so dayName is ready for updateDayName. Everything after
     * inflateView depends on the inflated views.
     */
    init {
        applyAttributes(attrs, defStyleAttr)
        inflateView()
        updateDayName()
        updateControls()
        // Brings the two buttons' styles in line with whatever frozen state the time bar starts
        // with.
        applyFrozen(isShowingFreezeMode())
        bindClickListeners()
        setUpCustomTimeBar()
    }

    /**
     * The initializer sets the field without running the setter, so the label keeps the attribute
     * day name until a value is assigned. dayOfWeek.name is also sent in every view state.
     */
    var dayOfWeek: DayOfWeekDomainModel = DayOfWeekDomainModel.Monday
        set(value) {
            field = value
            showDayOfWeek(value)
        }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val stylables = AttributeStyleables.CustomTimeBarDay
            applyAttributes(it, context, stylables, defStyleAttr) {
                // Reads the first entry of the styleable. With no attrs, dayName stays null and
                // the label starts empty.
                dayName = getString(0)
            }
        }
    }

    private fun inflateView() {
        view =
            LayoutInflater.from(context).inflate(R.layout.view_custom_time_bar_day, this) as ViewGroup

        // Reuses a transition from the layout if it has one, otherwise installs a new one.
        val transition = view.layoutTransition ?: LayoutTransition().also {
            view.layoutTransition = it
        }

        // CHANGING animates the size changes made by updateHeight.
        transition.enableTransitionType(LayoutTransition.CHANGING)
    }

    private fun bindClickListeners() {
        freezeTextView.setOnClickListener {
            setFrozen(true)
        }
        unfreezeTextView.setOnClickListener {
            setFrozen(false)
        }
        expandedStateSwitch.setOnClickListener {
            // Goes through the setter, which fades the controls and resizes the row, before the
            // listener is told.
            expanded = !expanded

            notifyScheduleChanged()
        }
    }

    private fun setUpCustomTimeBar() {
        customTimeBar.listener = {
            notifyScheduleChanged()
        }

        // Starts the bar on a whole day, until callers narrow it with setTimeRange.
        customTimeBar.setTimeRange("00:00", "23:59")
    }

    fun setTimeRange(startTime: String, endTime: String) {
        customTimeBar.setTimeRange(startTime, endTime)
    }

    fun updateHeight() {
        // Does nothing until the inflated root has layout params. Otherwise the height shifts by
        // expandedHeight, e.g. 100 becomes 360 on expand and returns to 100 on collapse.
        view.layoutParams?.let {
            it.height += if (expanded) expandedHeight else -expandedHeight
            view.layoutParams = it
        }
    }

    fun isShowingFreezeMode(): Boolean {
        return customTimeBar.isFrozen
    }

    fun setFrozen(freeze: Boolean) {
        applyFrozen(freeze)
    }

    private fun applyFrozen(freeze: Boolean) {
        customTimeBar.isFrozen = freeze
        styleFreezeButton(freezeTextView, freeze)
        // The two buttons get opposite flags, so exactly one looks selected.
        styleFreezeButton(unfreezeTextView, !freeze)
    }

    /**
     * Selected buttons get the border background and the selected text color, the other gets the
     * transparent background.
     */
    private fun styleFreezeButton(view: TextView, selected: Boolean) {

        view.setBackgroundResource(
            if (selected) R.drawable.rounded_corners_freeze_border else R.drawable.rounded_corners_transparent
        )

        view.setTextColor(
            resources.getColor(
                if (selected) {
                    R.color.selected_freeze_button_text_color
                } else {
                    R.color.unselected_freeze_button_text_color
                },
            )
        )
    }

    private fun updateControls() {
        if (expanded) {
            showControls()
        } else {
            hideControls()
        }
    }

    private fun showControls() {
        // These fades change only alpha, not visibility.
        freezeTextView.animate().alpha(1f).setDuration(300)
        unfreezeTextView.animate().alpha(1f).setDuration(300)

        expandedStateSwitch.background = ResourcesCompat.getDrawable(
            resources, R.drawable.icon_remove_dark, context.theme
        )

        customTimeBar.animate().alpha(1f).setDuration(300)
    }

    private fun hideControls() {
        freezeTextView.animate().alpha(0f).setDuration(300)
        unfreezeTextView.animate().alpha(0f).setDuration(300)
        expandedStateSwitch.background = ResourcesCompat.getDrawable(
            resources, R.drawable.icon_add_circle_dark, context.theme
        )

        customTimeBar.animate().alpha(0f).setDuration(300)
    }

    private fun updateDayName() {
        dayNameTextView.text = dayName
    }

    private fun showDayOfWeek(dayOfWeekDomainModel: DayOfWeekDomainModel) {
        dayNameTextView.text =
            DayOfWeekFormatter.format(dayOfWeekDomainModel, context)
    }

    /**
     * Pairs the day with the current state and passes the mapped schedules to the listener.
     */
    private fun notifyScheduleChanged() {
        viewListener.onSchedulesChanged(
            viewStateToScheduleMapper.map(
                ViewStateToScheduleMapper.ViewState(
                    dayOfWeek = dayOfWeek,
                    viewState = buildViewState()
                )
            )
        )
    }

    private fun buildViewState(): ScheduleState {
        // Both branches carry the same times, day name and frozen flag. Only the state type
        // follows expanded.
        return if (expanded) {
            ScheduleState.Expanded(
                customTimeBar.startTime,
                customTimeBar.endTime,
                dayOfWeek.name,
                isShowingFreezeMode()
            )
        } else {
            ScheduleState.Collapsed(
                customTimeBar.startTime,
                customTimeBar.endTime,
                dayOfWeek.name,
                isShowingFreezeMode()
            )
        }
    }

    /**
     * Receives the schedules built from this row whenever the switch or the time bar changes.
     */
    interface ViewListener {
        fun onSchedulesChanged(schedule: List<Schedule>)

        class NoOpViewListener : ViewListener {
            override fun onSchedulesChanged(schedule: List<Schedule>) {}
        }
    }
}
