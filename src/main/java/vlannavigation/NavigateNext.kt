package vlannavigation

/** Where the WAN VLAN screen goes once its configuration is applied: the configuration's done screen. */
typealias NavigateNext = advancedsetup.SuccessDestination
