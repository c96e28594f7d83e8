/*
 * A ConstraintLayout row that inflates its own child layout and shows a title and a description.
 * Both can be set from XML attributes or through the two String properties. Each property reads
 * and writes the text of a TextView that is looked up lazily. setDisabled changes only the title's
 * text color.
 */
package com.galdenix.residential.ui.wifinetwork

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import attributes.applyAttributes
import attributes.getTextOrDefault
import compat.ContextColors
import residential.R

class AdvancedSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lookup is deferred to first use, so it runs after the init block has inflated the layout
     * into this view.
     */
    private val titleView: TextView by lazy {
        findViewById<TextView>(R.id.advance_settings_title_label)
    }

    private val descriptionView: TextView by lazy {
        findViewById<TextView>(R.id.advance_settings_description_label)
    }

    /**
     * The getter returns a snapshot of the label text. Any styled spans are lost in the toString
     * conversion.
     */
    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    var description: String
        get() = descriptionView.text.toString()
        set(value) {
            descriptionView.text = value
        }

    init {
        // This has to run before the attribute block below, because setting title or description
        // reads the lazy views, and findViewById would find nothing until the layout is inflated.
        inflate(context, R.layout.wifi_security_view, this)

        if (attrs != null) {
            attrs.applyAttributes(
                context,
                R.styleable.AdvancedSettingsView,
                defStyleAttr
            ) {
                title = getTextOrDefault(R.styleable.AdvancedSettingsView_title).toString()
                description = getTextOrDefault(R.styleable.AdvancedSettingsView_description).toString()
            }
        }
    }

    /**
     * Only the title color switches, between the secondary and primaryText colors. The description
     * keeps its color, and click handling is not changed here.
     */
    fun setDisabled(isDisabled: Boolean) {
        if (isDisabled) {
            titleView.setTextColor(
                ContextColors.getColor(
                    context,
                    R.color.secondary
                )
            )
        } else {
            titleView.setTextColor(
                ContextColors.getColor(
                    context,
                    R.color.primaryText
                )
            )
        }
    }
}
