package locationdomain

/** Whether the account may hold more than one location. */
typealias MultipleLocationCapability = locationsettings.MultipleLocationCapability
