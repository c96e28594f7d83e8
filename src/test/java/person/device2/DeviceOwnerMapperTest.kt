package person.device2

import com.galdenix.common.model.DataContextPresentationModel
import org.junit.Assert.assertEquals
import org.junit.Test
import timeoutcontract.DeviceOwnerTimeoutContract.DeviceOwnerTimeoutQuery

/** Time-out: a person's devices are paused through a query for that person, the home's through the location. */
class DeviceOwnerMapperTest {

    @Test
    fun aPersonKeepsItsIdAndTheHomeIsTheLocation() {
        assertEquals(DeviceOwnerTimeoutQuery.Person("p-7"), DeviceOwnerMapper().map(DataContextPresentationModel.DeviceOwner.Person("p-7")))
        assertEquals(DeviceOwnerTimeoutQuery.Location, DeviceOwnerMapper().map(DataContextPresentationModel.DeviceOwner.Location))
    }
}
