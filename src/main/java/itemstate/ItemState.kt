package itemstate

/** A state from zero (None) to five, as the int-to-state mapper reads it from a number. */
sealed class ItemState {
    object None : ItemState()
    object One : ItemState()
    object Two : ItemState()
    object Three : ItemState()
    object Four : ItemState()
    object Five : ItemState()
}
