/*
 * Joins the teen website text and the block-reason text with a space, then passes the result to
 * the inherited appendCategory; categoryId comes from the constructor.
 */
package com.zenlafen.plume.data.model.entity

import android.content.Context

import com.zenlafen.plume.iguana.R

class TeenagersSecurityEventData(
    override val categoryId: Int
) : ContentSecurityEventData() {
    override fun getDescription(context: Context): String {
        return appendCategory(
            context,
            context.getString(R.string.website_description_teen) + " "
                    + context.getString(R.string.website_description_block_reason)
        )
    }
}
