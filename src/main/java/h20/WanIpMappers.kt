package h20

import android.util.Log
import androidx.navigation.NavController
import com.galdenix.residential.ui.gatewayclaiming.model.WanIpClaimCheckResultUiModel
import com.galdenix.residential.ui.gatewayclaiming.model.WanIpGatewayPathUiModel
import com.zenlafen.plume.iguana.R
import destination.Destination
import destination.DestinationMapper
import effect.GatewayFound
import effect.WaitingForGateway
import model.ClaimCheckError
import model.GatewayPath
import presentation.PresentationDestination

/** The path from the screen's argument, as the check reads it. */
class WanIpGatewayPathMapper {
    fun map(path: WanIpGatewayPathUiModel): GatewayPath = when (path) {
        is WanIpGatewayPathUiModel.SetupIspPod -> GatewayPath.Standard
        is WanIpGatewayPathUiModel.SetupExistingPod -> GatewayPath.ExistingPod
    }
}

/** How the check's error shows. */
class WanIpClaimCheckResultMapper {
    fun toUi(error: ClaimCheckError): WanIpClaimCheckResultUiModel = when (error) {
        ClaimCheckError.None -> WanIpClaimCheckResultUiModel.Unknown
        ClaimCheckError.ModemNotFound -> WanIpClaimCheckResultUiModel.ModemNotFound
        ClaimCheckError.SomethingWentWrong -> WanIpClaimCheckResultUiModel.SomethingWentWrong
    }
}

/**
 * Where the check leads: a gateway not online yet to the set-up's gateway detection,
 * which waits for it; a gateway found to the choice of its Wi-Fi network.
 */
class WanIpDestinationMapper : DestinationMapper {
    override fun map(destination: PresentationDestination): Destination = when (destination) {
        WaitingForGateway -> to(R.id.detectGatewayFragment, android.os.Bundle().apply { putBoolean("isSetup", true) })
        GatewayFound -> object : Destination {
            override fun navigate(navController: NavController) {
                Log.w("WanIpClaimCheck", "No screen for gatewayNetworkSelection in this app")
            }
        }
        else -> throw IllegalArgumentException("No destination for $destination")
    }

    private fun to(id: Int, args: android.os.Bundle) = object : Destination {
        override fun navigate(navController: NavController) = navController.navigate(id, args)
    }
}

/**
 * Where the claim leads: a claimed pod to the set-up's gateway
 * detection, which waits for it to come online; a dismissed claim back.
 */
class SerialNumberDestinationMapper : DestinationMapper {
    override fun map(destination: PresentationDestination): Destination = when (destination) {
        is navigation.Destination.ClaimedNavigation ->
            to(R.id.detectGatewayFragment, android.os.Bundle().apply { putBoolean("isSetup", true) })
        effect.ClaimDismissed -> object : Destination {
            override fun navigate(navController: NavController) {
                navController.navigateUp()
            }
        }
        else -> throw IllegalArgumentException("No destination for $destination")
    }

    private fun to(id: Int, args: android.os.Bundle) = object : Destination {
        override fun navigate(navController: NavController) = navController.navigate(id, args)
    }
}
