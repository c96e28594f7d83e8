package dao

import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.domain.entity.person.Person
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/** The cached people with their devices (tables Person and Device). */
interface PersonWithDevicesDao {
    val all: Flowable<List<PersonWithDevices>>

    fun getAllOnce(): Single<List<PersonWithDevices>>

    fun findPersonWithDevices(id: String?): Maybe<PersonWithDevices>

    fun insertAll(persons: List<Person>)

    /** Drops every cached person and device and stores these instead, as one change. */
    fun replaceAll(persons: List<Person>, devices: List<Device>)
}
