package hk0

/** A placement-tips page with a button that says the user is ready for the tips. */
interface PlacementFragment {
    fun setOnPlacementReady(action: () -> Unit)
}
