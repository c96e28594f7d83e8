package locationapi

/** A location summary as sent when a location moves (nothing tells its fields). */
class SummaryModel
