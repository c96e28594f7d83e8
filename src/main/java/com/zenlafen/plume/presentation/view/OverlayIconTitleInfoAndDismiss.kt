/*
 * Compound header view that inflates a layout holding an icon, a title, an info button and a
 * dismiss button, and offers setters for each. The constructor first inflates and looks up the
 * four child views, then reads optional XML attributes and passes each one that is present to the
 * same public setters. XML and code therefore configure the view the same way. Click handling is
 * left to callers through the two listener setters.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import styleables.AttributeStyleables

import com.zenlafen.plume.iguana.R

class OverlayIconTitleInfoAndDismiss @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    private val iconView: AppCompatImageView
    private val titleView: AppCompatTextView
    private val infoButton: AppCompatImageButton
    private val dismissButton: AppCompatImageButton

    init {
        // Inflating into this view must come before the findViewById calls, since the child views
        // only exist once the layout is attached here.
        inflate(context, R.layout.view_icon_title_info_dismiss, this)
        iconView = findViewById(R.id.iconView)
        titleView = findViewById(R.id.titleView)
        infoButton = findViewById(R.id.infoButton)
        dismissButton = findViewById(R.id.dismissButton)

        val attributes = context.obtainStyledAttributes(
            attr,
            AttributeStyleables.OverlayIconTitleInfoAndDismiss
        )
        // Indices into the OverlayIconTitleInfoAndDismiss styleable array
        try {
            // Each attribute is applied only when it is set in XML, so children without one keep
            // whatever their layout defines.
            if (attributes.hasValue(2)) {
                setIcon(attributes.getResourceId(2, 0))
            }
            if (attributes.hasValue(5)) {
                setTitle(attributes.getString(5))
            }
            if (attributes.hasValue(0)) {
                setDismissIcon(attributes.getResourceId(0, 0))
            }
            if (attributes.hasValue(1)) {
                setDismissIconTint(attributes.getColor(1, 0))
            }
            if (attributes.hasValue(3)) {
                setInfoIcon(attributes.getResourceId(3, 0))
            }
            if (attributes.hasValue(4)) {
                setInfoIconTint(attributes.getColor(4, 0))
            }
        } finally {
            // Recycling in finally releases the typed array even when one of the setters throws.
            attributes.recycle()
        }
    }

    fun setIcon(@DrawableRes icon: Int) {
        // The icon goes in as the background, so it is stretched to the view's bounds rather than
        // drawn as image content.
        iconView.setBackgroundResource(icon)
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setTitle(@StringRes title: Int) {
        titleView.setText(title)
    }

    fun setDismissIcon(@DrawableRes icon: Int) {
        dismissButton.setImageResource(icon)
    }

    fun setOnDismissClickListener(onDismiss: (View) -> Unit) {
        dismissButton.setOnClickListener { onDismiss(it) }
    }

    fun setDismissIconTint(color: Int) {
        // Image tint lists exist only from API 21, so on older versions this call leaves the icon
        // untinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dismissButton.imageTintList = ColorStateList.valueOf(color)
        }
    }

    fun setInfoIcon(@DrawableRes icon: Int) {
        infoButton.setImageResource(icon)
    }

    fun setInfoIconTint(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            infoButton.imageTintList = ColorStateList.valueOf(color)
        }
    }

    fun setOnInfoClickListener(onInfo: (View) -> Unit) {
        infoButton.setOnClickListener { onInfo(it) }
    }

    companion object

}
