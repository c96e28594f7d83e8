package an

/** The fixed-IP screen's state, under the name the screen imports. */
typealias AdvancedConfigurationFixedIpViewState = fixedipform.FixedIpPresentationModel
