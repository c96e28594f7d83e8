package dao

import com.zenlafen.plume.domain.entity.device.Device
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/** The cached devices of the location (table Device); a device's freeze is kept in its row. */
interface DeviceDao {
    val all: Single<List<Device>>

    val allFlowable: Flowable<List<Device>>

    fun insert(device: Device)

    fun insertAll(devices: List<Device>): Completable

    /** Drops every cached device and stores these instead. */
    fun replaceAll(devices: List<Device>)

    fun findByMac(mac: String?): Maybe<Device>

    fun findFlowableByMac(mac: String?): Flowable<Device>

    fun clear()

    /** The cached device with this MAC, its freeze included. */
    fun get(mac: String): Single<Device>

    /** Stores the freeze of this device in its row. */
    fun saveFreeze(device: Device): Completable
}
