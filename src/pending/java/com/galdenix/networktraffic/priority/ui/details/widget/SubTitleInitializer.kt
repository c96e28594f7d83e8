/*
 * Each call finds and returns the subtitle TextView inside the given view by its resource id.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.widget.TextView
import com.zenlafen.plume.iguana.R

internal class SubTitleInitializer(private val view: MidaNoPersonAndDevicesView) : () -> TextView {
    override fun invoke(): TextView = view.findViewById(R.id.item_priority_person_view_subtitle)
}
