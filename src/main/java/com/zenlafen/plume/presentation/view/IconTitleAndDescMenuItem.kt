/*
 * Menu row built from an icon, a title, an optional title decoration, a description, a status
 * text, a separator and a disabled overlay, all inflated from one layout into this
 * ConstraintLayout. init binds every child view and then, when attrs is non-null, reads the XML
 * attributes through applyAttributes. Each attribute value that is present is routed into the same
 * public setters that callers use later. The enabled state is shown visually: setEnabled shows
 * disabledView when the row is disabled and hides it when the row is enabled. disabledView is the
 * only public child view.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.applyAttributes
import styleable.AttributeStyleables
import com.zenlafen.plume.iguana.R

class IconTitleAndDescMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val disabledView: View
    private val descriptionView: AppCompatTextView
    private val iconView: AppCompatImageView
    private val separatorView: View
    private val statusView: AppCompatTextView
    private val titleDecorView: AppCompatImageView
    private val titleView: AppCompatTextView

    init {
        val view = View.inflate(context, R.layout.view_icon_title_description, this)

        iconView = view.findViewById(R.id.iconView)
        titleView = view.findViewById(R.id.icon_title_description_title_label)
        titleDecorView = view.findViewById(R.id.icon_title_description_title_decor_imageview)
        descriptionView = view.findViewById(R.id.descriptionView)
        statusView = view.findViewById(R.id.statusView)
        separatorView = view.findViewById(R.id.separatorView)
        disabledView = view.findViewById(R.id.disabledView)

        // Each index is checked with hasValue, so absent attributes leave the inflated layout's
        // values untouched; the title decoration is the one exception.
        attrs?.applyAttributes(context, AttributeStyleables.IconTitleAndDescMenuItem, defStyle) {
            if (hasValue(5)) {
                setTitle(getString(5))
            }
            if (hasValue(1)) {
                setIcon(getResourceId(1, 0))
            }
            if (hasValue(0)) {
                setDescription(getString(0))
            }
            if (hasValue(3)) {
                setStatus(getString(3))
            }
            if (hasValue(2)) {
                setSeparatorVisibility(
                    getBoolean(2, true)
                )
            }
            // Passing 0 when the attribute is absent makes setTitleDecor hide the decoration, so
            // it is visible only when a drawable is given in XML.
            if (hasValue(4)) {
                setTitleDecor(getResourceId(4, 0))
            } else {
                setTitleDecor(0)
            }
        }
    }

    private fun setEnabledState(enabled: Boolean) {
        disabledView.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    /**
     * A resId of 0 means no decoration and hides the view; any other value shows the view and sets
     * the drawable as its background.
     */
    private fun setTitleDecor(resId: Int) {
        if (resId == 0) {
            titleDecorView.visibility = View.GONE
        } else {
            titleDecorView.visibility = View.VISIBLE
            titleDecorView.setBackgroundResource(resId)
        }
    }

    /**
     * Calls super first so the framework's enabled flag is updated, then shows or hides the
     * overlay to match it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setEnabledState(enabled)
    }

    /**
     * A null description clears the text.
     */
    fun setDescription(description: String?) {
        descriptionView.text = description
    }

    fun setDescription(@StringRes resId: Int) {
        descriptionView.setText(resId)
    }

    fun setIcon(@DrawableRes iconResource: Int) {
        iconView.setBackgroundResource(iconResource)
    }

    fun setSeparatorVisibility(visible: Boolean) {
        separatorView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setStatus(status: String?) {
        statusView.text = status
    }

    fun setStatus(@StringRes resId: Int) {
        statusView.setText(resId)
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setTitle(@StringRes resId: Int) {
        titleView.setText(resId)
    }

    companion object
}
