/*
 * Inverse of NavigationToPresentationDeviceOwnerMapper: turns a presentation-model device owner
 * back into the navigation-argument owner, mapping Location to Location and carrying a Person's
 * personId across unchanged.
 */
package deviceowner.mapper

import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import feedback.FeedbackItemMapper

class PresentationToNavigationDeviceOwnerMapper : FeedbackItemMapper<DataContextPresentationModel.DeviceOwner, DataContextNavigationArgument.DeviceOwner>() {

    override fun map(input: DataContextPresentationModel.DeviceOwner): DataContextNavigationArgument.DeviceOwner {
        // Exhaustive with no else, so each new owner case needs a branch here, as in the opposite
        // mapper.
        return when (input) {
            DataContextPresentationModel.DeviceOwner.Location -> DataContextNavigationArgument.DeviceOwner.Location
            is DataContextPresentationModel.DeviceOwner.Person -> DataContextNavigationArgument.DeviceOwner.Person(input.personId)
        }
    }
}
