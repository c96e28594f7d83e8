package destination

/** Where the screen goes: the more-info page at [OpenMoreInfo.url]. */
sealed class Wpa3SingleGuestEvent : PresentationDestination {
    data class OpenMoreInfo(val url: String) : Wpa3SingleGuestEvent()
}
