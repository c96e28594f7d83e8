/*
 * Returns the progress indicator child of the given view, found by id afresh on each call.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.view.View
import com.zenlafen.plume.iguana.R

internal class LoadingViewInitializer(private val view: MidaNoPersonAndDevicesView) : () -> View {
    override fun invoke(): View = view.findViewById(R.id.item_priority_person_view_progress)
}
