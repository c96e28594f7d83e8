/*
 * Abstracts a billing client: ending the connection, launching a billing flow from an Activity
 * with an int result, querying purchases through a continuation, and setting a listener for
 * purchase updates.
 */
package app.billing;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import purchases.PurchaseQueryResult;
import purchases.PurchaseUpdate;

public interface BillingClientWrapper {
    void endConnection();

    int launchBillingFlow(Activity activity, com.android.billingclient.api.b_2 params);

    Object queryPurchasesAsync(boolean refresh, String[] skus, Continuation<? super PurchaseQueryResult> continuation);

    void setUpdateListener(Function1<? super PurchaseUpdate, Unit> listener);
}
