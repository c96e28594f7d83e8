/*
 * A settings row with an icon, a title and a switch. It is set up from XML attributes and from
 * setters. Every change to the switch, by the user or by code, goes through
 * onSwitchCheckedChanged. That method can swap the background colour and the icon, then calls the
 * handler the caller supplied. Colours and the checked icon set after construction take effect
 * only on the next change of the switch.
 */
package com.galdenix.residential.ui.moresettings

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galdenix.residential.R

class PeopleNotificationView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributes, defStyleAttr) {

    private val iconView by lazy { findViewById<AppCompatImageView>(R.id.icon_view) }
    private val titleView by lazy { findViewById<AppCompatTextView>(R.id.title_view) }
    private val switchView by lazy { findViewById<SwitchCompat>(R.id.switch_view) }

    /**
     * A value of 0 means no unchecked icon is set; onSwitchCheckedChanged relies on this.
     */
    @DrawableRes
    private var iconRes = 0

    @DrawableRes
    private var checkedIconRes = 0
    private var checkedIconEnabled = false
    private var checkedBackgroundEnabled = false

    @ColorInt
    private var checkedBackground = 0

    @ColorInt
    private var uncheckedBackground = 0

    /**
     * Starts as a no-op, so nothing is called back during construction, even though the initial
     * state runs through onSwitchCheckedChanged.
     */
    private var switchHandler: (button: CompoundButton, isChecked: Boolean) -> Unit =
        { _, _ -> }

    init {
        inflate(this.context, R.layout.view_people_notification, this)

        // The listener is registered before the XML state is applied, so changing isChecked below
        // also runs the background and icon logic.
        switchView.setOnCheckedChangeListener { button, isChecked ->
            onSwitchCheckedChanged(button, isChecked)
        }

        val array: TypedArray =
            context.obtainStyledAttributes(
                attributes,
                R.styleable.PeopleNotificationView
            )

        try {
            if (array.hasValue(R.styleable.PeopleNotificationView_icon_res)) {
                setIcon(array.getResourceId(R.styleable.PeopleNotificationView_icon_res, 0))
            }
            if (array.hasValue(R.styleable.PeopleNotificationView_icon_checked_res)) {
                setCheckedIconRes(
                    array.getResourceId(
                        R.styleable.PeopleNotificationView_icon_checked_res,
                        0
                    )
                )
            }

            if (array.hasValue(R.styleable.PeopleNotificationView_switch_checked)) {
                switchView.isChecked = array.getBoolean(R.styleable.PeopleNotificationView_switch_checked, false)
            }

            // Applies the visuals for the initial state even when the switch value did not change,
            // because the checked-change listener fires only on a real change. If the XML value
            // did change the state, the logic runs twice with the same value.
            onSwitchCheckedChanged(switchView, switchView.isChecked)
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            array.recycle()
        }
    }

    fun setSwitchHandler(listener: (button: CompoundButton, isChecked: Boolean) -> Unit) {
        switchHandler = listener
    }

    /**
     * Restores the no-op handler, so later changes update only the visuals.
     */
    fun resetSwitchHandler() {
        switchHandler = { _, _ -> }
    }

    var switchChecked: Boolean
        get() = switchView.isChecked
        set(value) {
            // Writing the current value again is skipped; a real change reaches
            // onSwitchCheckedChanged through the checked-change listener.
            if (switchView.isChecked == value) {
                return
            }
            switchView.isChecked = value
        }

    @Suppress("MemberVisibilityCanBePrivate")
    var switchEnabled: Boolean
        get() = switchView.isEnabled
        set(value) {
            switchView.isEnabled = value
        }

    @Suppress("MemberVisibilityCanBePrivate")
    fun updateSwitchAlpha(isEnabled: Boolean) {
        // This only dims or restores the switch; whether it accepts input is set by switchEnabled.
        switchView.alpha = if (isEnabled) {
            1f
        } else {
            0.2f
        }
    }

    @Suppress("unused")
    fun setCheckedBackground(@ColorInt color: Int) {
        // Storing the colour does not repaint anything; it is used on the next change of the
        // switch.
        checkedBackgroundEnabled = true
        checkedBackground = color
    }

    fun setCheckedBackgroundRes(@ColorRes res: Int) {
        setCheckedBackground(ContextCompat.getColor(context, res))
    }

    @Suppress("unused")
    fun setUnCheckedBackground(@ColorInt color: Int) {
        // This sets the same flag as setCheckedBackground. Once either colour is given, both
        // stored colours are applied on each change, and any colour left unset is 0.
        checkedBackgroundEnabled = true
        uncheckedBackground = color
    }

    fun setUnCheckedBackgroundRes(@ColorRes res: Int) {
        setUnCheckedBackground(ContextCompat.getColor(context, res))
    }

    fun setCheckedIconRes(@DrawableRes res: Int) {
        checkedIconEnabled = true
        checkedIconRes = res
    }

    fun setIcon(
        @DrawableRes
        res: Int,
    ) {
        iconRes = res
        // The icon is set as the view's background, not its image source, and the same property is
        // used when the checked icon is swapped in.
        iconView.setBackgroundResource(res)
    }

    private fun getCheckedBackground(): Int = checkedBackground

    private fun getUncheckedBackground(): Int = uncheckedBackground

    private fun onSwitchCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        if (checkedBackgroundEnabled) {
            setBackgroundColor(
                if (isChecked) {
                    getCheckedBackground()
                } else {
                    getUncheckedBackground()
                }
            )
        }

        if (checkedIconEnabled) {
            if (isChecked) {
                iconView.setBackgroundResource(checkedIconRes)
            } else if (iconRes != 0) {
                iconView.setBackgroundResource(iconRes)
            }
        }

        // The external handler runs last, after the background and icon already show the new
        // state.
        switchHandler(button, isChecked)
    }
}
