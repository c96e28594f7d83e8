/*
 * A clickable menu row made of an icon and a title that inflates its own layout. The icon and
 * title can come from XML attributes when the view is inflated, or from the public setters. A
 * click anywhere on the row calls iconTitleListener, which is a no-op until it is replaced.
 */
package com.galdenix.residential.ui.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import attributes.applyAttributes
import attributes.getResourceIdAttribute
import attributes.getStringAttribute
import com.galdenix.residential.R

class IconTitleMenuItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val titleView: TextView by lazy { findViewById(R.id.view_item_title) }
    private val iconView: ImageView by lazy { findViewById(R.id.view_item_icon) }

    init {
        View.inflate(context, R.layout.view_item_title, this)

        // Attributes are read only when the view is inflated from XML; a view built in code keeps
        // the layout's defaults.
        attrs?.let {
            it.applyAttributes(
                context, R.styleable.IconTitleMenuItem, defStyle
            ) {
                setIcon(getResourceIdAttribute(R.styleable.IconTitleMenuItem_icon))
                title = getStringAttribute(R.styleable.IconTitleMenuItem_title)
            }
        }
        setOnClickListener(::onIconTitleClicked)
    }

    private fun onIconTitleClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        iconTitleListener.invoke()
    }

    var iconTitleListener: () -> Unit = {}

    private var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    /**
     * The resource becomes the ImageView's background, not its image source.
     */
    fun setIcon(value: Int) = iconView.setBackgroundResource(value)

    /**
     * This takes a string resource id, while the private title property takes text directly.
     */
    fun setTitle(stringResource: Int) {
        titleView.setText(stringResource)
    }
}
