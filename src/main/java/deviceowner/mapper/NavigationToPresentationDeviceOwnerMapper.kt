/*
 * Turns a navigation-argument device owner into the matching presentation-model owner, case for
 * case: Location maps to Location, and a Person keeps its personId.
 */
package deviceowner.mapper

import dependency.DependencyScope
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

class NavigationToPresentationDeviceOwnerMapper : DependencyScope<DataContextNavigationArgument.DeviceOwner, DataContextPresentationModel.DeviceOwner>() {

    override fun map(input: DataContextNavigationArgument.DeviceOwner): DataContextPresentationModel.DeviceOwner {
        // With no else branch, a new owner subtype breaks compilation here until it gets its own
        // branch.
        return when (input) {
            DataContextNavigationArgument.DeviceOwner.Location -> DataContextPresentationModel.DeviceOwner.Location
            is DataContextNavigationArgument.DeviceOwner.Person -> DataContextPresentationModel.DeviceOwner.Person(input.personId)
        }
    }
}
