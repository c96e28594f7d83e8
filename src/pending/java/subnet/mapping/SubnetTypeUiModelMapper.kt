/*
 * Maps the UI subnet type back to a subnet input, the opposite direction of SubnetInputMapper; a
 * custom type becomes a string through subnetAddress.
 */
package subnet.mapping

import com.galdenix.wifi.ui.settings.ipsubnet.model.SubnetTypeUiModel
import ipsubnet.SubnetInput
import presentationmapping.DependencyScope

class SubnetTypeUiModelMapper :
    DependencyScope<SubnetTypeUiModel, SubnetInput>() {
    override fun mapToPresentation(input: SubnetTypeUiModel): SubnetInput {
        // The when has no else branch and must be exhaustive, so any new UI subnet case has to be
        // mapped here before this compiles.
        return when (input) {
            SubnetTypeUiModel.Subnet10 -> SubnetInput.Subnet10Input
            SubnetTypeUiModel.Subnet172 -> SubnetInput.Subnet172Input
            SubnetTypeUiModel.Subnet192 -> SubnetInput.Subnet192Input
            is SubnetTypeUiModel.Custom -> SubnetInput.CustomSubnetInput(input.subnetAddress())
            SubnetTypeUiModel.NotAvailable -> SubnetInput.NotAvailableInput
        }
    }
}
