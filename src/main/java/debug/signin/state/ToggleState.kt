package debug.signin.state

// Enabled or disabled toggle state around a configuration payload.
sealed class ToggleState<State : Any>(
    val state: State
) {
    /**
     * Both subclasses pass configuration up as state, so the two properties always hold the same
     * value.
     */
    abstract val configuration: State

    data class Disabled<State : Any>(
        override val configuration: State
    ) : ToggleState<State>(configuration)

    data class Enabled<State : Any>(
        override val configuration: State
    ) : ToggleState<State>(configuration)
}
