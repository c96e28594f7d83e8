package destination

import presentation.PresentationDestination

/** Part F (WPA3 single guest Wi-Fi): where the screen leads. */
sealed class Wpa3SingleGuestEvent : PresentationDestination {

    /** Opens [url], more about limited access, in the browser. */
    data class OpenMoreInfo(val url: String) : Wpa3SingleGuestEvent()
}
