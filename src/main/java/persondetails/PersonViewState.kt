package persondetails

/** The person screen's state, under the name the screen imports. */
typealias PersonViewState = pk0.PersonDetailsViewState
