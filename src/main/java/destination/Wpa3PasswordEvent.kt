package destination

/** Where the screen goes: the more-info page, or the chosen password shown. */
sealed class Wpa3PasswordEvent : PresentationDestination {
    data class OpenMoreInfo(val url: String) : Wpa3PasswordEvent()
    data class ShowCurrentPassword(val password: String?) : Wpa3PasswordEvent()
}
