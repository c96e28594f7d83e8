/*
 * Checks PaymentManager under Robolectric, where its billing client does not connect. After
 * create, a SKU query reports Disconnected with an empty SKU map, subscriptions are reported
 * unsupported, and reading purchases throws.
 */
package com.zenlafen.plume.core.billing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import purchases.SkuDetailsResult

@RunWith(RobolectricTestRunner::class)
class PaymentManagerTest {

    private val manager = PaymentManager(RuntimeEnvironment.getApplication())

    @Test
    fun withoutGooglePlayNothingIsBoughtOrOffered() {
        manager.create()
        val results = mutableListOf<SkuDetailsResult>()

        // The result arrives through the callback, so the main looper is idled before results is
        // read.
        manager.querySkuDetails({ results.add(it) }, true, "membership_annual")
        ShadowLooper.idleMainLooper()

        assertFalse(manager.isSubscriptionSupported())
        assertEquals(SkuDetailsStatus.Disconnected, results.single().status)
        assertEquals(emptyMap<String, Any>(), results.single().skus)
        manager.destroy()
    }

    /**
     * expected = Exception accepts any exception type, so the test passes whatever queryPurchases
     * throws before a connection exists.
     */
    @Test(expected = Exception::class)
    fun purchasesAreNotReadFromAClientThatIsNotConnected() {
        manager.create()
        manager.queryPurchases(isSubscription = true)
    }
}
