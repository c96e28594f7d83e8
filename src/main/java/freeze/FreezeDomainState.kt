package freeze

/** What the home freeze banner tells: nothing chosen yet, ready for a duration, or running with its time left. */
sealed class FreezeDomainState {
    object FirstTime : FreezeDomainState()

    data class Idle(val minutes: Long, val deviceCount: Int) : FreezeDomainState()

    data class Active(val millisRemaining: Long, val deviceCount: Int) : FreezeDomainState()
}
