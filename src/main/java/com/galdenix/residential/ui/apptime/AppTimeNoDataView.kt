/*
 * Shows a card whose message and action text switch among three states, and passes taps on the
 * action and settings views to a listener. Init inflates the layout, adds the click handlers and
 * then applies the first-time state. Either listener interface can be installed. The second one is
 * wrapped in a Listener, so both kinds are held in the same field and reached through the same
 * click handlers.
 */
package com.galdenix.residential.ui.apptime

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import v00.R

/**
 * The app-time card shown before there is usage to chart: a first-time introduction, or the
 * feature's enabled or disabled state, with an action that opens the app-time settings.
 */
class AppTimeNoDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class State { FIRST_TIME_EXPERIENCE, ENABLED, DISABLED }

    /** Told which state's action was tapped, and when the settings icon is tapped. */
    interface Listener {
        fun onStateActionClicked(state: State) = Unit
        fun onSettingsClicked() = Unit
    }

    /** The same taps, as the device details screen takes them. */
    interface AppTimeNoDataViewListener {
        fun onPageChanged(position: Int)
        fun onSettingsClicked()
        fun onButtonClicked(state: State)
    }

    private val messageView by lazy { findViewById<TextView>(R.id.app_time_no_data_message) }
    private val actionView by lazy { findViewById<TextView>(R.id.app_time_no_data_action) }
    private val settingsView by lazy { findViewById<View>(R.id.app_time_no_data_settings) }

    /**
     * Until a listener is set, taps go to a callback that inherits the interface's empty defaults,
     * so they do nothing.
     */
    private var listener: Listener = AppTimeNoDataViewCallback()

    /**
     * Only setState changes this, so the action tap always reports the state whose texts are on
     * screen.
     */
    var state: State = State.FIRST_TIME_EXPERIENCE
        private set

    init {
        inflate(context, R.layout.view_app_time_no_data, this)
        // Invoking the factory object builds a LayoutTransition with CHANGE_APPEARING enabled, so
        // the layout change when the settings view is shown can animate.
        layoutTransition = LayoutTransitionFactory()
        // The lambdas read listener and state when tapped, so a later setter call takes effect
        // without re-registering the handlers.
        actionView.setOnClickListener { listener.onStateActionClicked(state) }
        settingsView.setOnClickListener { listener.onSettingsClicked() }
        // The property initializer sets no text, so this call is what fills the texts and hides
        // settings at start.
        setState(State.FIRST_TIME_EXPERIENCE)
    }

    fun setAppTimeNoDataViewListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Only the button and settings taps are passed on; the wrapper replaces any Listener set
     * earlier.
     */
    fun setAppTimeNoDataViewListener(listener: AppTimeNoDataViewListener) {
        this.listener = object : Listener {
            override fun onStateActionClicked(state: State) = listener.onButtonClicked(state)
            override fun onSettingsClicked() = listener.onSettingsClicked()
        }
    }

    /**
     * For example, setState(DISABLED) shows the disabled message and action and makes the settings
     * view visible.
     */
    fun setState(state: State) {
        this.state = state
        when (state) {
            State.FIRST_TIME_EXPERIENCE -> {
                messageView.setText(R.string.app_time_no_data_first_time_message)
                actionView.setText(R.string.app_time_no_data_first_time_action)
            }
            State.ENABLED -> {
                messageView.setText(R.string.app_time_no_data_enabled_message)
                actionView.setText(R.string.app_time_no_data_enabled_action)
            }
            State.DISABLED -> {
                messageView.setText(R.string.app_time_no_data_disabled_message)
                actionView.setText(R.string.app_time_no_data_disabled_action)
            }
        }
        // Settings are offered once the feature has been set up.
        settingsView.visibility = if (state == State.FIRST_TIME_EXPERIENCE) View.GONE else View.VISIBLE
    }

    class AppTimeNoDataViewCallback : AppTimeNoDataView.Listener

    object LayoutTransitionFactory : () -> LayoutTransition {
        override operator fun invoke() = LayoutTransition().also { it.enableTransitionType(LayoutTransition.CHANGE_APPEARING) }
    }

}
