/*
 * Base for content-blocking security events: the block type is always CONTENT, and subclasses
 * supply a category id and a description, which they can end with appendCategory.
 */
package com.zenlafen.plume.data.model.entity

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenlafen.plume.domain.entity.security.SecurityPolicyBlockType

abstract class ContentSecurityEventData : SecurityEventData() {

    override fun getBlockType() = SecurityPolicyBlockType.CONTENT

    abstract val categoryId: Int

    abstract fun getDescription(context: Context): String

    fun appendCategory(context: Context, description: String): String {
        // An unknown category id is reported and leaves the description unchanged
        return description + try {
            // The id is used as an ordinal into WebsiteCategory, so a negative id also throws and
            // lands in the catch.
            WebsiteCategory.values()[categoryId].stringRes
        } catch (e: IndexOutOfBoundsException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            0
        }.let {
            if (it == 0) "" else " ${context.getString(it)}"
        }
    }
}
