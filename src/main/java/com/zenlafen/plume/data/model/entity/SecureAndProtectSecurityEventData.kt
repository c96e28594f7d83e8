/*
 * Security event holding only a category id; it reports the SECURITY block type, and its
 * description is the fixed block-reason string passed through the inherited appendCategory.
 */
package com.zenlafen.plume.data.model.entity

import android.content.Context

import com.zenlafen.plume.domain.entity.security.SecurityPolicyBlockType
import com.zenlafen.plume.iguana.R

class SecureAndProtectSecurityEventData(
    override val categoryId: Int,
) : ContentSecurityEventData() {

    override fun getBlockType() = SecurityPolicyBlockType.SECURITY

    override fun getDescription(context: Context): String {
        return appendCategory(context, context.getString(R.string.website_description_block_reason))
    }
}
