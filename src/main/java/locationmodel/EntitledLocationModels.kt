package locationmodel

/** A location the account may choose, as the select-location view model holds it. */
data class EntitledLocationPresentationModel(val id: String, val name: String)

/** A location row of the select-location sheet. */
data class EntitledLocationUiModel(val id: String, val name: String)

/** What the select-location sheet asks the user when no location can be chosen. */
sealed class SelectLocationDialogEvent

/** The account's locations are all of the other profile type ([profileTypeName]): offer the other app. */
data class LocationPresentationCancelled(val profileTypeName: String) : SelectLocationDialogEvent()

/** The account has no location: offer to create one. */
object LocationPresentationNoValid : SelectLocationDialogEvent()
