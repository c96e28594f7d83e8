/*
 * Builds android.resource URI strings for profile avatar drawables that are looked up by name. The
 * first entry is one randomly picked generic avatar and the rest are the numbered specific
 * avatars, whose resource ids are resolved once on first use and reused afterwards.
 */
package com.galdenix.wifi.data.person.datasource.local

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

class LocalProfileAvatarDataProvider(
    private val context: Context
) {
    private val genericAvatarRange = 1..16
    private val specificAvatarRange = 1..96
    /**
     * Resolved on the first getAvatarUris call and cached, so the 96 name lookups happen only once
     * per provider instance.
     */
    private val specificAvatarResourceIds by lazy {
        specificAvatarRange.map { index ->
            context.resources.getIdentifier(
                "ic_avatar_specific_$index",
                "drawable",
                context.packageName
            )
        }
    }

    fun getAvatarUris(): List<String> {
        // random() picks from 1..16, so the first entry can differ between calls.
        val genericResourceId = (genericAvatarRange.random()).let { index ->
            context.resources.getIdentifier(
                "ic_avatar_generic_$index",
                "drawable",
                context.packageName
            )
        }
        // The result holds 97 strings: the generic avatar first, then the specific avatars in
        // index order.
        return (listOf(genericResourceId) + specificAvatarResourceIds).map { resourceId ->
            Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.resources.getResourcePackageName(resourceId))
                .appendPath(context.resources.getResourceTypeName(resourceId))
                .appendPath(context.resources.getResourceEntryName(resourceId))
                .build()
        }.map { uri -> uri.toString() }
    }
}
