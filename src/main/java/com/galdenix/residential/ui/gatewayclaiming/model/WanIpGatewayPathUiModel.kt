/*
 * Two singleton setup paths, made Serializable so they can be placed in Bundles.
 */
package com.galdenix.residential.ui.gatewayclaiming.model

import java.io.Serializable

sealed class WanIpGatewayPathUiModel : Serializable {

    object SetupExistingPod : WanIpGatewayPathUiModel()

    object SetupIspPod : WanIpGatewayPathUiModel()
}
