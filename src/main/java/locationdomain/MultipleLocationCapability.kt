package locationdomain

/** Whether the account may hold more than one location. */
sealed class MultipleLocationCapability {
    object Available : MultipleLocationCapability()
    object Unavailable : MultipleLocationCapability()
}
