/*
 * Builds the description for an adult-content block event: the adult text, a space, the block
 * reason text, then the category label if one is found.
 */
package com.zenlafen.plume.data.model.entity

import android.content.Context

import com.zenlafen.plume.iguana.R

class AdultsSecurityEventData(
    override val categoryId: Int
) : ContentSecurityEventData() {

    override fun getDescription(context: Context): String {
        return appendCategory(
            context,
            context.getString(R.string.website_description_adult) + " " +
                    context.getString(R.string.website_description_block_reason)
        )
    }
}
