package e20

/** A person cell: the name and whether the freeze takes all of their devices. */
data class FreezePersonUiModel(val id: String, val name: String, val isSelected: Boolean)
