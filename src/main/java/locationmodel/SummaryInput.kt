package locationmodel

/** What a location summary is made from (nothing tells its fields). */
class SummaryInput
