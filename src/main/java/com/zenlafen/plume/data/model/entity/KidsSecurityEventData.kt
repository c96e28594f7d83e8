/*
 * Describes a blocked content-security event for kids: the kid website text and the block reason
 * are joined by a space, then appendCategory adds the category named by categoryId.
 */
package com.zenlafen.plume.data.model.entity

import android.content.Context
import com.zenlafen.plume.iguana.R

class KidsSecurityEventData(override val categoryId: Int) : ContentSecurityEventData() {
    override fun getDescription(context: Context): String {
        return appendCategory(
            context,
            "${context.getString(R.string.website_description_kid)} ${context.getString(R.string.website_description_block_reason)}"
        )
    }
}
