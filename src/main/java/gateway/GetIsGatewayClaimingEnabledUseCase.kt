package gateway

/** Whether the partner claims gateways, under the package name the location screen imports. */
typealias GetIsGatewayClaimingEnabledUseCase = f70.GetIsGatewayClaimingEnabledUseCase
