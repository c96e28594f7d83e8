package bb1

import cb1.PersonAtLocationPresentationModel
import viewstate.ViewState

/** The people screen's list of the people at the location; [isEmptyState] when nobody is there. */
data class PersonAtLocationViewState(
    val isLoading: Boolean = false,
    val people: List<PersonAtLocationPresentationModel> = emptyList(),
    val isEmptyState: Boolean = false
) : ViewState
