/*
 * Tests RecommendationRepository with Firestore under Robolectric. A stored recommendation
 * document is read back with the text for the test's locale. A device kind with no document falls
 * back to a web search URL built from its brand and model. The first helper subscribes, idles the
 * main looper so Firestore's callbacks run, and takes the first value; values().first() fails if
 * nothing was emitted.
 */
package com.zenlafen.plume.data.source.local.firestore

import org.robolectric.RuntimeEnvironment
import com.google.firebase.firestore.FirebaseFirestore
import com.zenlafen.plume.domain.entity.device.DeviceKind
import android.os.Looper
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecommendationRepositoryTest {

    private val repository = RecommendationRepository(RuntimeEnvironment.getApplication())

    /** Firestore answers on the main thread: let it run, then take what the stream emitted first. */
    private fun first(recommendations: Flowable<AnomalyRecommendation>): AnomalyRecommendation {
        val subscriber = recommendations.test()
        shadowOf(Looper.getMainLooper()).idle()
        return subscriber.values().first()
    }

    @Test
    fun theRecommendationIsShownInTheUsersLanguage() {
        // The document id matches the DeviceKind id looked up below, and its strings are keyed by
        // locale.
        FirebaseFirestore.getInstance().collection(RecommendationRepository.RECOMMENDATION_PATH).document("camera-1").set(
            mapOf(
                "patchUrl" to "https://example.test/patch",
                "localizedStrings" to mapOf("fr_CA" to "Mettez à jour", "en_US" to "Update the camera")
            )
        )

        val recommendation = first(repository.getAnomalyRecommendation(DeviceKind("camera-1")))

        // The en_US text is chosen over fr_CA, since Robolectric's default locale is en_US.
        assertEquals("Update the camera", recommendation.recommendationString)
        assertEquals("https://example.test/patch", recommendation.patchUrl)
    }

    @Test
    fun withoutARecommendationTheDeviceIsLookedUpOnTheWeb() {
        // This kind has no document, so the repository must build its fallback from the brand and
        // model.
        val kind = DeviceKind("unknown-kind").apply { brand = "Acme"; model = "Cam 2" }

        val recommendation = first(repository.getAnomalyRecommendation(kind))

        // Brand and model are joined by a space and appended to the query without URL encoding.
        assertEquals("https://www.google.com/search?q=Acme Cam 2", recommendation.patchUrl)
    }
}
