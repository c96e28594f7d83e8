package freeze

/** The banner's plus or minus, under the name the dashboard uses. */
typealias IntervalChange = freezeinterval.FreezeInterval
