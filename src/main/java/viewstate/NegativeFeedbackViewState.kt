package viewstate

/** The negative feedback screen: the item texts the user chose (none at first). */
data class NegativeFeedbackViewState(val items: List<String> = emptyList())
