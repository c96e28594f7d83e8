/*
 * Display-ready fixed IP screen values: five field texts, possibly placeholders, plus the save and
 * progress flags.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip

data class AdvancedConfigurationFixedIpUiModel(
    val staticIp: String,
    val subnet: String,
    val gateway: String,
    val primaryDns: String,
    val secondaryDns: String,
    val isSaveActionEnabled: Boolean,
    val isProgressBarVisible: Boolean
)
