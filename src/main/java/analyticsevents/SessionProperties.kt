package analyticsevents

/** The analytics session's properties, under the name the partner repository imports. */
typealias SessionProperties = cj.SessionProperties
