/*
 * Suspending callback in Kotlin continuation style that processes one Purchase and completes with
 * Unit.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PurchaseHandler {
    Object handlePurchase(Purchase purchase, Continuation<? super Unit> continuation);
}
