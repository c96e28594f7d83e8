package onboarding

/** How far a location's onboarding has come. */
enum class OnBoardingState {
    NONE,
    IN_PROGRESS,
    COMPLETE,
}
