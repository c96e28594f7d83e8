package splash

/**
 * The intro's logo video plays once: a screen that comes back after the video finished
 * ([onViewResumed] with videoCompleted) shows its pages at once, without it.
 */
class SplashPresenter(private val showEntrance: (withAnimation: Boolean) -> Unit) {

    fun onViewResumed(videoCompleted: Boolean) {
        if (videoCompleted) showEntrance(false)
    }
}
