package vlanui

/** The WAN VLAN screen's mapper, under the package name the screen imports. */
typealias AdvancedConfigurationVlanPresentationToUiMapper = mapper.AdvancedConfigurationVlanPresentationToUiMapper
