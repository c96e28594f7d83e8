/*
 * Returns the ImageView with id item_priority_person_view_toggle from the given view, looked up
 * anew on each invocation.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.widget.ImageView
import com.zenlafen.plume.iguana.R

internal class PriorityToggleInitializer(private val view: MidaNoPersonAndDevicesView) : () -> ImageView {
    override fun invoke(): ImageView = view.findViewById(R.id.item_priority_person_view_toggle)
}
