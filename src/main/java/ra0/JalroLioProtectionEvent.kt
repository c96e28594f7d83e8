package ra0

/**
 * What the user does in the outside-home protection onboarding: the screens seen and the buttons
 * tapped (with the option chosen).
 */
sealed class JalroLioProtectionEvent {

    sealed class ScreenView : JalroLioProtectionEvent() {
        object BottomSheet : ScreenView()
        object SetupError : ScreenView()
        object PermissionRationale : ScreenView()
    }

    sealed class Click : JalroLioProtectionEvent() {
        data class Enable(val option: Option) : Click() {
            enum class Option { Allow, Dismiss }
        }

        data class Close(val option: Option) : Click() {
            enum class Option { Dismiss }
        }

        object Cancel : Click()
    }
}
