package effect

import presentation.PresentationDestination

/** Part F (WAN-IP check): the cloud found the gateway online: on to its Wi-Fi networks. */
object GatewayFound : PresentationDestination

/** Part F (WAN-IP check): the gateway is not online yet: on to waiting for it. */
object WaitingForGateway : PresentationDestination
