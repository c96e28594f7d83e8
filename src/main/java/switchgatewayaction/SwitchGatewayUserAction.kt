package switchgatewayaction

import presentation.PresentationDestination

/** What the user chose on the switch-to-gateway screen. */
sealed class SwitchGatewayUserAction : PresentationDestination {
    /** Go on without switching. */
    object Continue : SwitchGatewayUserAction()
}
