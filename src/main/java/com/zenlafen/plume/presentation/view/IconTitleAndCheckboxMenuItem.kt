/*
 * Builds a menu row with an icon, a title, a switch and a logo image. Toggling the switch
 * recolours the row background, swaps the icon and then forwards the change to `switchHandler`.
 * `init` attaches the switch listener before reading the XML attributes, so a checked state set
 * from XML runs through `onCheckedChanged`. It ends with one explicit sync, so the visuals match
 * the switch even when no attribute changed it.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.applyAttributes
import com.zenlafen.plume.iguana.R
import styleable.AttributeStyleables
import views.hide

class IconTitleAndCheckboxMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run in declaration order, so the layout is inflated before the view
     * lookups below use `inflatedView`.
     */
    private val inflatedView = inflate(context, layoutResId, this)
    /**
     * The default does nothing, so `onCheckedChanged` can call the handler unconditionally,
     * including from `init`, where it is still this no-op.
     */
    var switchHandler: (CompoundButton, Boolean) -> Unit = NoOpCheckedListener

    var switchChecked: Boolean
        set(value) {
            // Returning early when the value is unchanged means the change listener fires only on
            // a real toggle.
            if (switchView.isChecked == value) return
            switchView.isChecked = value
        }
        get() = switchView.isChecked


    var switchEnabled: Boolean
        set(value) {
            switchView.isEnabled = value
        }
        get() = switchView.isEnabled

    private val iconView = inflatedView.findViewById<AppCompatImageView>(R.id.iconView)
    private val titleView = inflatedView.findViewById<AppCompatTextView>(R.id.titleView)
    private val switchView = inflatedView.findViewById<SwitchCompat>(R.id.switchWiew)
    private val labsLogoView = inflatedView.findViewById<AppCompatImageView>(R.id.labsLogo)

    /**
     * Colour 0 is fully transparent, so a row without colour attributes gets a transparent
     * background.
     */
    @ColorInt
    private var checkedColor: Int = 0
    @ColorInt
    private var uncheckedColor: Int = 0
    /**
     * An `iconRes` of 0 means no unchecked icon was set, and `onCheckedChanged` then leaves the
     * icon background as it is.
     */
    @DrawableRes
    private var iconRes: Int = 0
    @DrawableRes
    private var checkedIconRes: Int = 0

    fun hideLabsLogo() = labsLogoView.hide()

    init {
        // In edit mode no listener is attached; the final `onCheckedChanged` call still sets up
        // the initial look.
        if (!isInEditMode) {
            switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckedChanged(buttonView, isChecked)
            }
        }

        if (attrs != null) {
            attrs.applyAttributes(
                context,
                AttributeStyleables.IconTitleAndCheckboxMenuItem,
                defStyleAttr
            ) {
                if (hasValue(3)) {
                    val iconResId =
                        getResourceId(3, 0)
                    setIcon(iconResId)
                }

                if (hasValue(5)) {
                    val title =
                        getString(5)
                    setTitle(title)
                }

                // Both colours are read before the checked state below, so the background chosen
                // from that state uses them.
                if (hasValue(0)) {
                    checkedColor =
                        getColor(0, 0)
                }

                if (hasValue(6)) {
                    uncheckedColor =
                        getColor(6, 0)
                }

                if (hasValue(1)) {
                    val checkedIconResId =
                        getResourceId(
                            1,
                            0
                        )
                    setCheckedIcon(checkedIconResId)
                }

                if (hasValue(4)) {
                    // When this changes the switch, the listener runs `onCheckedChanged`; the next
                    // line sets the colour again for the case where the value did not change.
                    switchChecked =
                        getBoolean(4, false)
                    setBackgroundColor(if (switchChecked) checkedColor else uncheckedColor)
                }

                if (hasValue(2)) {
                    val iconMarginTop =
                        getDimensionPixelSize(
                            2,
                            0
                        )
                    setIconMarginTop(iconMarginTop)
                }
            }
        }

        // Syncs the background and icon with the current switch state whatever the attributes did.
        onCheckedChanged(switchView, switchView.isChecked)
    }

    /**
     * Set the drawable id for icon if switch checked
     */
    private fun setCheckedIcon(resId: Int) {
        this.checkedIconRes = resId
    }

    /**
     * Set the top margin for icon
     */
    private fun setIconMarginTop(marginTop: Int) {
        // `LayoutParams` resolves to ConstraintLayout's nested type; only the top margin changes
        // and the other three are copied.
        val lp = iconView.layoutParams as LayoutParams
        lp.setMargins(lp.leftMargin, marginTop, lp.rightMargin, lp.bottomMargin)
        iconView.layoutParams = lp
    }


    fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updateBackground(isChecked)
        if (isChecked) {
            // If no checked icon was set, `checkedIconRes` is 0, and `setBackgroundResource(0)`
            // removes the icon background.
            iconView.setBackgroundResource(checkedIconRes)
        } else {
            if (iconRes != 0) {
                iconView.setBackgroundResource(iconRes)
            }
        }

        // The handler is called after the background and icon are updated.
        switchHandler(buttonView, isChecked)
    }

    fun updateBackground(isChecked: Boolean) {
        setBackgroundColor(if (isChecked) checkedColor else uncheckedColor)
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        // Stored so that unchecking the switch can restore this icon.
        this.iconRes = iconRes
        iconView.setBackgroundResource(iconRes)
    }

    /**
     * Set the title
     */
    fun setTitle(title: String?) {
        titleView.text = title
    }

    /**
     * Set the title
     */
    fun setTitle(@StringRes title: Int) {
        titleView.setText(title)
    }

    companion object {
        @JvmField
        @LayoutRes
        val layoutResId = R.layout.view_item_title_checkbox
    }

}

/**
 * Shared stateless default for `switchHandler` that ignores both arguments.
 */
private object NoOpCheckedListener : (CompoundButton, Boolean) -> Unit {
    override fun invoke(p1: CompoundButton, p2: Boolean) {}
}
