/*
 * Wraps a switch and a more-info label inflated from a layout, and forwards taps on them to two
 * callbacks that callers can replace. Inflation runs first in init so that the lazy child lookups
 * find real views. A switch tap copies its new state back through switchChecked and then reports
 * it to checkChangeListener.
 */
package com.galdenix.residential.ui.wifinetwork.wpa3password

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import resources.R

/**
 * A [ConstraintLayout] view that is used to display limited network access.
 */
class LimitedNetworkAccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val moreInfoLink by lazy {
        findViewById<TextView>(R.id.limited_network_more_label)
    }

    private val switchView by lazy { findViewById<SwitchCompat>(R.id.limited_network_switch_view) }

    /**
     * Reads and writes the switch directly. Setting it from code does not call
     * checkChangeListener, because only a click reaches onSwitchClicked.
     */
    var switchChecked: Boolean
        get() = switchView.isChecked
        set(value) {
            switchView.isChecked = value
        }

    /**
     * Both callbacks start as no-op objects, so taps before a caller assigns them do nothing.
     */
    var onMoreClicked: () -> Unit = DefaultMoreClickedAction

    var checkChangeListener: (Boolean) -> Unit = DefaultCheckChangeListener

    init {
        inflate(context, R.layout.view_limited_network_access, this)
        bindClickListeners()
    }

    fun bindClickListeners() {
        moreInfoLink.setOnClickListener(::onMoreInfoLinkClicked)
        switchView.setOnClickListener(::onSwitchClicked)
    }

    private fun onMoreInfoLinkClicked(view: View) {
        onMoreClicked()
    }

    private fun onSwitchClicked(view: View) {
        val isChecked = (view as SwitchCompat).isChecked
        switchChecked = isChecked
        checkChangeListener(isChecked)
    }

    private object DefaultMoreClickedAction : () -> Unit {
        override operator fun invoke() = Unit
    }

    private object DefaultCheckChangeListener : (Boolean) -> Unit {
        override operator fun invoke(isChecked: Boolean) = Unit
    }
}
