package effect

import presentation.PresentationDestination

/** The cloud found the gateway online: on to its Wi-Fi networks. */
object GatewayFound : PresentationDestination

/** The gateway is not online yet: on to waiting for it. */
object WaitingForGateway : PresentationDestination
