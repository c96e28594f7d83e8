/*
 * Wraps a Google Play BillingClient tied to a lifecycle. ON_CREATE builds the client and connects,
 * ON_DESTROY ends the connection, and a disconnection schedules a reconnect with a doubling delay.
 * Purchase results arrive through onPurchasesUpdated and become PurchaseResult values for the
 * single registered purchase listener. SKU detail queries report through SkuDetailsCallback as
 * SkuDetailsResult values keyed by SKU. The client field is assigned only in create, so create
 * must run before any other method that touches it.
 */
package com.zenlafen.plume.core.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.DEVELOPER_ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_NOT_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import purchases.PurchaseResult
import purchases.SkuDetailsResult
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.HashMap
import java.util.concurrent.TimeUnit

class PaymentManager(
    private val context: Context,
) : LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {
    private lateinit var billingClient: BillingClient
    /**
     * Holds at most one listener; setPurchaseListener replaces it, and null means purchase results
     * go unreported.
     */
    private var purchaseListener: ((PurchaseResult) -> Unit)? = null

    /**
     * Delay before the next reconnect, passed to the timer as seconds. It starts at 1, doubles
     * after each scheduled reconnect and returns to 1 once setup finishes.
     */
    private var retryDelayMillis = INITIAL_RETRY_DELAY_MILLIS

    /**
     * For subscriptions SKU type should be BillingClient.SkuType.SUBS
     * For consumable or non-consumable products SKU type should be BillingClient.SkuType.INAPP
     */
    fun getSkuType(isSubscription: Boolean): String {
        return if (isSubscription) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP
    }

    /**
     * Handle the result of a purchase flow from Google Play.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        // Only four response codes reach the listener; any other code, such as
        // SERVICE_UNAVAILABLE, is logged above and produces no callback.
        val code = billingResult.responseCode
        val message = billingResult.debugMessage
        Timber.d("onPurchasesUpdated: $code $message")

        when (code) {
            BillingResponseCode.OK -> {
                // An OK result with a null list is still reported as Success, with an empty list
                // in place of null.
                if (list != null) {
                    this.purchaseListener?.invoke(PurchaseResult(PurchaseStatus.Success, list))
                } else {
                    Timber.d("onPurchasesUpdated: null purchase list")
                    this.purchaseListener?.invoke(
                        PurchaseResult(
                            PurchaseStatus.Success,
                            emptyList()
                        )
                    )
                }
            }
            BillingResponseCode.USER_CANCELED -> {
                Timber.e("onPurchasesUpdated: User canceled the purchase")
                this.purchaseListener?.invoke(
                    PurchaseResult(
                        PurchaseStatus.UserCancelled,
                        emptyList()
                    )
                )
            }
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Handle an error caused by a user trying to subscribe to a product
                // that's already subscribed
                Timber.e("onPurchasesUpdated: The user already owns this item")
                this.purchaseListener?.invoke(
                    PurchaseResult(
                        PurchaseStatus.Owned,
                        emptyList()
                    )
                )
            }
            BillingResponseCode.DEVELOPER_ERROR -> {
                Timber.w("onPurchasesUpdated: Developer error means that Google Play " +
                    "does not recognize the configuration. If you are just getting started, " +
                    "make sure you have configured the application correctly in the " +
                    "Google Play Console. The SKU product ID must match and the APK you " +
                    "are using must be signed with release keys."
                )
                this.purchaseListener?.invoke(
                    PurchaseResult(
                        PurchaseStatus.MyBad,
                        emptyList()
                    )
                )
            }
        }
    }

    /**
     * Callback for Billing client setup finished
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // A finished setup resets the backoff whatever its response code, so the next
        // disconnection waits the initial delay again.
        retryDelayMillis = INITIAL_RETRY_DELAY_MILLIS
        val code = billingResult.responseCode
        val message = billingResult.debugMessage
        Timber.d("onBillingSetupFinished: $code $message")
    }

    /**
     * Callback for Billing client disconnection
     */
    override fun onBillingServiceDisconnected() {
        Timber.d("onBillingServiceDisconnected")
        val cd = CompositeDisposable()
        // Reconnect after the current delay, doubling it for the next attempt
        Completable.timer(retryDelayMillis, TimeUnit.SECONDS)
            .subscribe {
                // Doubling happens before reconnecting. With a delay of 1, the first reconnect
                // waits 1 second and sets the delay to 2; a second disconnect waits 2 seconds and
                // sets it to 4, and so on until onBillingSetupFinished resets it.
                retryDelayMillis += retryDelayMillis
                // Passing this sends the outcome back to onBillingSetupFinished or
                // onBillingServiceDisconnected, so a new disconnection schedules another attempt.
                billingClient.startConnection(this)
                cd.dispose()
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        Timber.d("ON_CREATE")
        // The application context is used so the client does not hold an activity. This class is
        // registered as the purchases listener, which routes purchase flows into
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context.applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // The connection starts here, and its result arrives in onBillingSetupFinished.
        if (!billingClient.isReady) {
            Timber.d("BillingClient: Start connection...")
            billingClient.startConnection(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        Timber.d("ON_DESTROY")
        // endConnection is called only on a ready client; a client that never connected is left as
        // is.
        if (billingClient.isReady) {
            Timber.d("BillingClient can only be used once -- closing connection")
            // BillingClient can only be used once.
            billingClient.endConnection()
        }
    }

    /**
     * Acknowledge a purchase
     */
    fun acknowledgePurchase(purchase: Purchase) {
        Timber.d("acknowledgePurchase")
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        // The result is only logged, so the caller is not told whether acknowledgement succeeded.
        billingClient.acknowledgePurchase(
            params
        ) { billingResult ->
            val code = billingResult.responseCode
            val message = billingResult.debugMessage
            Timber.d("acknowledgePurchase: BillingResponse $code $message")
        }
    }

    /**
     * Check if subscription supported.
     *
     * @return false if subscriptions are not supported.
     */
    fun isSubscriptionSupported(): Boolean {
        // Any response other than OK, including one from a disconnected client, counts as
        // unsupported.
        return billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode == OK
    }

    /**
     * Consume the product.
     * Product can be bought again.
     */
    fun consumePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        // The empty callback ignores the consume result.
        billingClient.consumeAsync(
            consumeParams
        ) { _, _ -> }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        // A client that is not ready only causes a warning. The flow is still launched, and the
        // caller must check the returned response code.
        if (!billingClient.isReady) {
            Timber.w("launchBillingFlow: BillingClient is not ready")
        }

        val billingResult = billingClient.launchBillingFlow(activity, params)
        val code = billingResult.responseCode
        val message = billingResult.debugMessage
        Timber.d("launchBillingFlow: BillingResponse $code $message")

        // Returns the raw BillingResponseCode; the outcome of the purchase itself arrives later in
        // onPurchasesUpdated.
        return code
    }

    /**
     * Get SKU details for the given products.
     */
    fun querySkuDetails(
        callback: (SkuDetailsResult) -> Unit,
        isSubscription: Boolean,
        vararg skus: String,
    ) {
        Timber.d("querySkuDetails")

        val params = SkuDetailsParams
            .newBuilder()
            .setType(getSkuType(isSubscription))

        // With no SKUs, setSkusList is never called and the request is built with only its type.
        if (skus.isNotEmpty()) {
            params.setSkusList(skus.toList())
        }

        // Results come back asynchronously through SkuDetailsCallback rather than as a return
        // value.
        billingClient.querySkuDetailsAsync(
            params.build(),
            SkuDetailsCallback(callback)
        )
    }

    /**
     * Return purchases of the given SKU type.
     */
    fun queryPurchases(isSubscription: Boolean): List<Purchase> {
        // Unlike launchBillingFlow, this method throws on a client that is not ready instead of
        // going ahead.
        if (!billingClient.isReady) {
            throw Exception("Billing client not ready")
        }
        val result = billingClient.queryPurchases(getSkuType(isSubscription))

        // A null purchases list becomes an empty list.
        return result.purchasesList ?: emptyList()
    }

    /**
     * Lets callers reconnect by hand; the result goes to onBillingSetupFinished like the automatic
     * retries.
     */
    fun startConnection() {
        billingClient.startConnection(this)
    }

    fun setPurchaseListener(listener: ((PurchaseResult) -> Unit)?) {
        this.purchaseListener = listener
    }

    /**
     * Maps Play's SKU detail responses to SkuDetailsResult statuses for one caller-supplied
     * callback.
     */
    class SkuDetailsCallback(private val callback: (SkuDetailsResult) -> Unit) :
        SkuDetailsResponseListener {
        override fun onSkuDetailsResponse(
            billingResult: BillingResult,
            list: MutableList<SkuDetails>?,
        ) {
            val code = billingResult.responseCode
            val message = billingResult.debugMessage
            // Codes not listed in any branch below produce no callback at all.
            when (code) {
                OK -> {
                    Timber.e("onSkuDetailsResponse: $code $message")
                    list?.let {
                        // Entries are keyed by SKU id. If two details share an id, the later one
                        // overwrites the earlier, so the map can hold fewer entries than the list.
                        val productDetailsMap = HashMap<String, SkuDetails>()
                        for (skuDetails in list) {
                            productDetailsMap[skuDetails.sku] = skuDetails
                        }
                        Timber.e("onSkuDetailsResponse: count ${productDetailsMap.size}")
                        this.callback.invoke(SkuDetailsResult(SkuDetailsStatus.Success, productDetailsMap))
                    } ?: let {
                        // An OK response with no list still counts as Success, with an empty map.
                        Timber.v("onSkuDetailsResponse: null SkuDetails list")
                        this.callback.invoke(SkuDetailsResult(SkuDetailsStatus.Success, mapOf()))
                    }
                }

                USER_CANCELED -> {
                    Timber.i("onSkuDetailsResponse: $code $message")
                    // A detail query does not expect a cancel, so it is reported as
                    // UnexpectedError.
                    this.callback.invoke(SkuDetailsResult(SkuDetailsStatus.UnexpectedError, mapOf()))
                }

                SERVICE_DISCONNECTED -> {
                    Timber.w("onSkuDetailsResponse: $code $message")
                    // Disconnected gets its own status, separate from other service failures.
                    this.callback.invoke(SkuDetailsResult(SkuDetailsStatus.Disconnected, mapOf()))
                }

                // Unavailable services, items or billing, together with developer and general
                // errors, all collapse into ExpectedError with an empty map.
                SERVICE_UNAVAILABLE,
                BILLING_UNAVAILABLE,
                ITEM_UNAVAILABLE,
                DEVELOPER_ERROR,
                ERROR,
                -> {
                    Timber.w("onSkuDetailsResponse: $code $message")
                    this.callback.invoke(SkuDetailsResult(SkuDetailsStatus.ExpectedError, mapOf()))
                }

                // These response codes are not expected.
                FEATURE_NOT_SUPPORTED,
                ITEM_ALREADY_OWNED,
                ITEM_NOT_OWNED,
                -> {
                    Timber.i("onSkuDetailsResponse: $code $message")
                    this.callback.invoke(SkuDetailsResult(SkuDetailsStatus.UnexpectedError, mapOf()))
                }
            }
        }
    }

    companion object {
        /**
         * Starting reconnect delay; the timer reads it in seconds, so the first retry waits one
         * second.
         */
        const val INITIAL_RETRY_DELAY_MILLIS = 1L
    }
}
