package freeze

/** The home freeze banner's state, under the name the dashboard's pager uses. */
typealias FreezeBannerState = freezeui.HomeFreezeBannerState
