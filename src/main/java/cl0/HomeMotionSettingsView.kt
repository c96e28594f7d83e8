package cl0

/** The home/away motion setting screen, as its presenter drives it. */
interface HomeMotionSettingsView {
    fun showHomeMode(isHome: Boolean)
    fun showSkeleton()
    fun hideSkeleton()
}
