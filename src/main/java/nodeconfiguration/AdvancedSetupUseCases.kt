package nodeconfiguration

import advancedsetupstate.AdvancedSetupPodCard
import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.data.node.repository.NodeConfigurationDataRepository
import com.galdenix.wifi.domain.advancedsettings.model.BluetoothServiceStateDomainModel
import com.galdenix.wifi.domain.node.model.NodeConfigurationDomainModel
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** The pods of the location that the advanced setup may configure. */
class GetAdvancedSetupPodsUseCase(
    private val repository: NodeConfigurationDataRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, List<AdvancedSetupPodCard>>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) = repository.getPods()
}

/** A WAN configuration for the pod [nodeId]. */
data class WriteNodeConfigurationRequest(val nodeId: String, val configuration: NodeConfigurationDomainModel)

/** Writes a WAN configuration on a pod in the cloud. */
class WriteNodeConfigurationUseCase(
    private val repository: NodeConfigurationDataRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<WriteNodeConfigurationRequest, Unit>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: WriteNodeConfigurationRequest, coroutineScope: CoroutineScope) =
        repository.writeConfiguration(request.nodeId, request.configuration)
}

/**
 * Whether the phone can look for pods: Bluetooth present and on, and the location permission that
 * a Bluetooth scan needs granted.
 */
class GetBluetoothServiceStateUseCase(
    private val context: Context,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, BluetoothServiceStateDomainModel>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): BluetoothServiceStateDomainModel {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        return when {
            adapter == null -> BluetoothServiceStateDomainModel.BluetoothUnsupported
            !adapter.isEnabled -> BluetoothServiceStateDomainModel.BluetoothDisabled
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ->
                BluetoothServiceStateDomainModel.NeedLocationPermission
            else -> BluetoothServiceStateDomainModel.BluetoothReady
        }
    }
}

/** Turns Bluetooth on, as the user confirmed; answers whether the phone took the request. */
class EnableBluetoothUseCase(
    private val context: Context,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider) {

    @Suppress("DEPRECATION", "MissingPermission")
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Boolean =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.enable() == true
}
