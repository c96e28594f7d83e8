/*
 * Three states of the motion source display; each subclass sets exactly one of the three flags to
 * true and leaves the other two false.
 */
package app.ui.motion

sealed class SourcesState(
    val isIdle: Boolean = false,
    val isRecent: Boolean = false,
    val isActive: Boolean = false,
) {
    object Idle : SourcesState(isIdle = true)

    data class Recent(
        val recentSourcesText: String,
    ) : SourcesState(isRecent = true)

    data class Active(
        val activeSources: List<LiveMotionSourceUiModel>,
    ) : SourcesState(isActive = true)
}
