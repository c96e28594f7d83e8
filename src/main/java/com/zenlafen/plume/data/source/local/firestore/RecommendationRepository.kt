/*
 * Streams the recommendation document for a device kind from the Firestore "recommendations"
 * collection, keyed by the kind's id, and maps each snapshot to an AnomalyRecommendation. The
 * recommendation text is taken from localizedStrings for the locale that the device configuration
 * selects. When the document cannot be mapped, a fallback is built from app strings: a search URL
 * from brand and model, and a default recommendation.
 */
package com.zenlafen.plume.data.source.local.firestore

import android.content.Context
import com.google.firebase.firestore.FirebaseFirestore
import com.zenlafen.plume.domain.entity.device.DeviceKind
import com.zenlafen.plume.iguana.R
import io.reactivex.Flowable
import locale.selectLocale
import rxfirestore.observeDocumentRef

/**
 * This repository pulls down recommendations from Cloud Firestore using the Firestore SDK.
 */
class RecommendationRepository(val context: Context) {
    /**
     * Get the anomaly recommendation from Firestore.
     */
    fun getAnomalyRecommendation(kind: DeviceKind) : Flowable<AnomalyRecommendation> =
        observeDocumentRef(FirebaseFirestore.getInstance().collection(RECOMMENDATION_PATH).document(kind.id!!))
            .map { recommendationDoc ->
                recommendationDoc.toObject(AnomalyRecommendation::class.java).apply {
                    val locale = context.resources.configuration.selectLocale(this?.localizedStrings?.keys?.toTypedArray())
                    // Keys are language_country, so a locale with language fr and country FR looks
                    // up "fr_FR".
                    val recommendationInLocale = this?.run { localizedStrings["${locale.language}_${locale.country}"]}
                    // If the locale key is absent, "en_US" is used; if that is also absent,
                    // recommendationString is null.
                    this?.recommendationString = recommendationInLocale ?: this?.run { localizedStrings["en_US"] }
                } ?: AnomalyRecommendation(
                    null,
                    null,
                    context.getString(R.string.google_search_url, "${kind.brand} ${kind.model}"),
                    emptyMap(),
                    context.getString(R.string.default_recommendation)
                )
            }

    companion object {
        @JvmStatic
        val RECOMMENDATION_PATH = "recommendations"
    }
}
