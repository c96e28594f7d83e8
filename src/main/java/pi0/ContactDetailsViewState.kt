package pi0

/** The feedback's contact details screen: the e-mail that the feedback being written holds. */
data class ContactDetailsViewState(val email: String = "")
