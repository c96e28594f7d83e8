/*
 * Inflates the personalize-home card layout into itself and forwards taps on its button to a
 * replaceable callback that does nothing until a host assigns it.
 */
package com.galdenix.residential.ui.home.widgets

import android.content.Context
import android.view.View
import com.zenlafen.plume.iguana.R
import layouts.inflate
import app.clicklisteners.BaseHomeCardView
import app.analytics.AnalyticsReporter

class PersonalizeHomeCardView(context: Context) : BaseHomeCardView(context, null, 0) {

    private val personalizeHomeButton by lazy {
        findViewById<View>(R.id.personalizeHomeButton)
    }

    /**
     * Read when the button is clicked, not captured in init, so a host may assign it after
     * construction and the latest value is called.
     */
    var onClickedPersonalizeHomeView: (() -> Unit) = {}

    lateinit var analyticsReporter: AnalyticsReporter

    init {
        inflate(R.layout.cardview_personalize_home, true)

        personalizeHomeButton.setOnClickListener {
            onClickedPersonalizeHomeView.invoke()
        }
    }
}
