package sessionanalytics

/** The analytics session's properties, under the name the partner id tracker imports. */
typealias SessionProperties = cj.SessionProperties
