/*
 * Returns the RecyclerView with id item_priority_person_view_devices from the given view. It
 * repeats the findViewById lookup on every call instead of caching the result.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.iguana.R

internal class DevicesListViewInitializer(private val view: MidaNoPersonAndDevicesView) : () -> RecyclerView {
    override fun invoke(): RecyclerView = view.findViewById(R.id.item_priority_person_view_devices)
}
