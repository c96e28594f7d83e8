package details

/** What the monitoring details screen asks of its view model. */
sealed class DetailsIntent {
    /** Read the monitoring state and its categories. */
    object Load : DetailsIntent()
}
