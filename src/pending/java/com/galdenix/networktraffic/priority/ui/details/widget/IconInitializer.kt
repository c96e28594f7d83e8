/*
 * Each call finds the child with id item_priority_person_view_icon inside the given view. The
 * result is typed as PersonImageView, so the layout must hold that type there.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import com.galdenix.common.ui.personimageview.PersonImageView
import com.zenlafen.plume.iguana.R

internal class IconInitializer(private val view: MidaNoPersonAndDevicesView) : () -> PersonImageView {
    override fun invoke(): PersonImageView = view.findViewById(R.id.item_priority_person_view_icon)
}
