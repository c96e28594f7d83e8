package outage.presentation

/** The internet outage history card. */
object InternetOutageHistory {

    /** What the card's title is made from: the number of outages the user has not seen yet. */
    data class OutageHistoryInput(
        val eventCount: Int,
    )
}
