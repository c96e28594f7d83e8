package navigation

/** What a screen's view model does when the user leaves the screen by its back action. */
interface ViewModelLifecycle {
    fun onBackPressed()
}
