/*
 * A banner layout that inflates its own content and passes throttled taps on its action view to a
 * callback that the host can replace.
 */
package com.galdenix.residential.ui.dralefen

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdenix.common.extensions.setOnClickThrottledListener
import com.zenlafen.plume.iguana.R
import viewinflation.inflate

class SetupWpa3DraleFenBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(
    context, attrs, 0
) {

    private val setupWpa3NetworkNow by lazy { findViewById<View>(R.id.setup_wpa3_network_banner_action) }

    /**
     * Defaults to a no-op, so taps before a handler is assigned do nothing; the click listener
     * reads this property at tap time, so reassigning it later takes effect.
     */
    var onSetupWpa3NetworkClicked: () -> Unit = {}

    init {
        inflate(this, R.layout.view_setup_wpa3_network_recommendation_banner, true)
        setupWpa3NetworkNow.setOnClickThrottledListener {
            onSetupWpa3NetworkClicked.invoke()
        }
    }
}
