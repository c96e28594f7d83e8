package com.zenlafen.plume.presentation.onboarding

import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.zenlafen.plume.ble.BleDevice
import com.zenlafen.plume.ble.PlumeBleService
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.data.source.remote.api.claimNode
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.domain.entity.node.ClaimNodesResponse
import com.zenlafen.plume.domain.entity.node.NodeClaimRequest
import com.zenlafen.plume.domain.entity.subscription.Subscription
import com.zenlafen.plume.iguana.R
import io.reactivex.Observable
import km0.PermissionHelper
import result.ApiResult

/**
 * The gateway onboarding's shared part: the Bluetooth scan for pods (PlumeBleService, whose finds
 * arrive as broadcasts), the claim of a found pod to the signed-in location in the cloud, and what
 * the onboarding has found so far ([model]).
 */
class OnBoardingManager(
    private val context: Context,
    private val customerRepository: CustomerRepository,
) {

    /** What the onboarding knows: the gateway claimed to the location, once there is one. */
    class OnBoardingModel {
        var gatewaySerial: String? = null
    }

    val model = OnBoardingModel()

    fun isBluetoothEnabled(): Boolean {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        return PermissionHelper.isBluetoothEnabled(manager?.adapter)
    }

    /**
     * The pods that the Bluetooth scan finds, while subscribed: the scan service runs and its
     * broadcasts are heard until the subscription ends.
     */
    fun scanForPods(): Observable<BleDevice> = Observable.create { emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<BleDevice>(context.getString(R.string.extras_bluetooth))?.let { emitter.onNext(it) }
            }
        }
        ContextCompat.registerReceiver(
            context, receiver, IntentFilter(context.getString(R.string.intent_bluetooth)), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        context.startService(Intent(context, PlumeBleService::class.java))
        emitter.setCancellable {
            context.unregisterReceiver(receiver)
            context.stopService(Intent(context, PlumeBleService::class.java))
        }
    }

    /** Claims the pod [serial] as the location's gateway; a claimed pod is kept in [model]. */
    fun claimGateway(serial: String): Observable<ApiResult<ClaimNodesResponse>> =
        customerRepository.claimNode(NodeClaimRequest(serialNumber = serial)).doOnNext { result ->
            if (result is ApiResult.Success) model.gatewaySerial = serial
        }

    /**
     * Whether the cloud says the signed-in location has a membership (bought, grandfathered or
     * lifetime); none while it has no subscription or must still buy one.
     */
    fun hasMembership(): Observable<Boolean> =
        customerRepository.getHomeFacade(HomeFacade.SUBSCRIPTION).map { facade ->
            val status = facade.subscription?.status
            status != null && status != Subscription.Status.MUST_PURCHASE
        }
}
