package locationsetup

/** The location screen's base (the onboarding screens' base): carries out its navigation commands. */
abstract class BaseLocationFragment : gateway.BaseOnboardingFragment() {

    fun emit(command: NavigationCommand) = navigate(command.directions)
}
