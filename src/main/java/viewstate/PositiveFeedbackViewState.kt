package viewstate

/** The positive feedback screen: the item texts the user chose (none at first). */
data class PositiveFeedbackViewState(val items: List<String> = emptyList())
