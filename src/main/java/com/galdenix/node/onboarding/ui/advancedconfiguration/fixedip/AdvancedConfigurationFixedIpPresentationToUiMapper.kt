/*
 * Turns the fixed IP form presentation model into the texts and flags the fixed IP screen
 * displays. An address field that is not empty is shown as it is. An empty field is replaced by a
 * string resource placeholder. The save action depends on four required fields and on the loading
 * flag, and the progress bar simply mirrors loading.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip

import fixedipform.FixedIpForm
import fixedipform.FixedIpPresentationModel
import android.content.res.Resources
import onboarding.R
import mapper.Mapper

class AdvancedConfigurationFixedIpPresentationToUiMapper(
    private val resources: Resources
) : Mapper<FixedIpPresentationModel, AdvancedConfigurationFixedIpUiModel>() {

    override fun map(input: FixedIpPresentationModel): AdvancedConfigurationFixedIpUiModel {
        return AdvancedConfigurationFixedIpUiModel(
            staticIp = input.fixedIp.staticIp.ifEmpty {
                resources.getString(R.string.advanced_configuration_fixed_ip_tap_to_set)
            },
            subnet = input.fixedIp.subnet.ifEmpty {
                resources.getString(R.string.advanced_configuration_fixed_ip_subnet_set)
            },
            gateway = input.fixedIp.gateway.ifEmpty {
                resources.getString(R.string.advanced_configuration_fixed_ip_gateway_tap_to_set)
            },
            primaryDns = input.fixedIp.primaryDns.ifEmpty {
                resources.getString(R.string.advanced_configuration_fixed_ip_primary_dns_tap_to_set)
            },
            secondaryDns = input.fixedIp.secondaryDns.ifEmpty {
                resources.getString(R.string.advanced_configuration_fixed_ip_secondary_dns_tap_to_set)
            },
            isSaveActionEnabled = isSaveActionEnabled(input.fixedIp) && !input.isLoading,
            isProgressBarVisible = input.isLoading
        )
    }

    /**
     * secondaryDns is not checked, so it is optional. Each of the other four needs at least one
     * non-whitespace character.
     */
    private fun isSaveActionEnabled(formData: FixedIpForm): Boolean {
        return formData.staticIp.isNotBlank()
                && formData.subnet.isNotBlank()
                && formData.gateway.isNotBlank()
                && formData.primaryDns.isNotBlank()
    }
}
