package vlanconfiguration

/** The WAN VLAN state, under the package name the view model imports. */
typealias AdvancedConfigurationVlanState = vlanpresentation.AdvancedConfigurationVlanViewState
