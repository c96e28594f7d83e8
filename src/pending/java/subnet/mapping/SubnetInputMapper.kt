/*
 * Converts a subnet input into the UI subnet type. The three presets and the not-available case
 * map one to one. A custom subnet string is parsed into its first three numbers and tied to the
 * preset whose first octet equals the first number.
 */
package subnet.mapping

import com.galdenix.wifi.ui.settings.ipsubnet.model.SubnetTypeUiModel
import ipsubnet.SubnetInput
import uimapper.FeedbackItemMapper

class SubnetInputMapper : FeedbackItemMapper<SubnetInput, SubnetTypeUiModel>() {
    override fun map(input: SubnetInput): SubnetTypeUiModel {
        return when (input) {
            SubnetInput.Subnet10Input -> SubnetTypeUiModel.Subnet10
            SubnetInput.Subnet172Input -> SubnetTypeUiModel.Subnet172
            SubnetInput.Subnet192Input -> SubnetTypeUiModel.Subnet192
            is SubnetInput.CustomSubnetInput -> {
                // Parts that are not valid Short numbers are dropped, so "10.x.5.0" yields [10, 5,
                // 0] and the later parts shift left.
                val subnetParts = input.subnet.split(".").mapNotNull { it.toShortOrNull() }
                // Fewer than three numeric parts throws IllegalArgumentException, and parts beyond
                // the third are ignored.
                if (subnetParts.size < 3) {
                    throw IllegalArgumentException("Invalid subnet value: ${input.subnet}")
                }
                // The preset whose firstOctet equals the first parsed number is attached; if none
                // matches, the same IllegalArgumentException is thrown.
                SubnetTypeUiModel.Custom(
                    firstNumber = subnetParts[0],
                    second = subnetParts[1],
                    third = subnetParts[2],
                    subnetTypeUiModel = listOf(
                        SubnetTypeUiModel.Subnet10,
                        SubnetTypeUiModel.Subnet172,
                        SubnetTypeUiModel.Subnet192
                    )
                        .find { it.firstOctet() == subnetParts[0] }
                        ?: throw IllegalArgumentException("Invalid subnet value: ${input.subnet}")
                )
            }
            SubnetInput.NotAvailableInput -> SubnetTypeUiModel.NotAvailable
        }
    }
}
