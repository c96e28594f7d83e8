/*
 * Suspending lookup in Kotlin continuation style that resolves one SKU string to its SkuDetails.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import kotlin.coroutines.Continuation;

public interface SkuDetailsSource {
    Object fetchSkuDetails(String sku, Continuation<? super SkuDetails> continuation);
}
