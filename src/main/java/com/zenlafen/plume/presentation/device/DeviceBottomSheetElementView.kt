/*
 * A ConstraintLayout row that inflates an icon and a title into itself and styles them from XML
 * attributes. The init block inflates the layout first, then reads the attributes, which set the
 * icon, title text and title color through the same views that the public title API uses. After
 * construction, callers change the text through the title property or through setTitle with a
 * string resource.
 */
package com.zenlafen.plume.presentation.device

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zenlafen.plume.iguana.R
import extensions.applyAttributes
import styleable.AttributeStyleables

class DeviceBottomSheetElementView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy lookups resolve on first use, which must come after the inflate in init, or
     * findViewById returns null.
     */
    private val iconView by lazy { findViewById<ImageView>(R.id.element_icon) }
    private val titleView by lazy { findViewById<TextView>(R.id.element_title) }
    /**
     * Resolved against the current theme on every read, so it follows theme changes rather than
     * caching a value.
     */
    private val primaryTextColor: Int
        get() = ResourcesCompat.getColor(resources, R.color.primaryText, context.theme)

    init {
        inflate(context, R.layout.view_device_details_bottom_sheet_element, this)
        // The lambda has a TypedArray receiver, so this is the array, which goes to the private
        // applyAttributes overload and not to the extension.
        if (attrs != null) attrs.applyAttributes(
            context,
            AttributeStyleables.DeviceBottomSheetElementView,
            defStyleAttr
        ) { applyAttributes(this) }
    }

    private fun setIcon(iconResId: Int) {
        iconView.setImageDrawable(ContextCompat.getDrawable(context, iconResId))
    }

    /**
     * Indexes 0, 1 and 2 are positions in the styleable array: icon, title and title color. Each
     * is applied only when set, so unset attributes keep the layout's own values.
     */
    private fun applyAttributes(typedArray: TypedArray) {
        if (typedArray.hasValue(0)) {
            setIcon(typedArray.getResourceId(0, 0))
        }
        if (typedArray.hasValue(1)) {
            // A null string clears the title to empty rather than leaving the layout text.
            title = typedArray.getString(1) ?: ""
        }
        if (typedArray.hasValue(2)) {
            // primaryTextColor is only the default that getColor returns when it cannot read the
            // value as a color.
            titleView.setTextColor(typedArray.getColor(2, primaryTextColor))
        }
    }

    /**
     * Kotlin compiles the setter as setTitle(String), so it coexists with the setTitle(Int)
     * resource overload below.
     */
    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    fun setTitle(stringResource: Int) {
        titleView.setText(stringResource)
    }
}
