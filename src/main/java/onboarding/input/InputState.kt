package onboarding.input

/** The state of an input step in onboarding, as [onboarding.input.mapping.InputStateMapper] gives it. */
enum class InputState {
    Idle,
    Success,
    Error
}
