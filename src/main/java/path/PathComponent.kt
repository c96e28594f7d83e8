package path

/** A part of a call's path below the client's base URL. */
sealed class PathComponent {
    /** One path segment, sent as given. */
    data class Segment(val value: String) : PathComponent()
}
