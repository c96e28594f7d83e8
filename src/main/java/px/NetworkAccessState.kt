package px

/** The internet-only access of a home network: a switch (on while it has a password), or none. */
sealed class NetworkAccessState {
    data class Toggle(val enabled: Boolean) : NetworkAccessState()
    object Unavailable : NetworkAccessState()
}
