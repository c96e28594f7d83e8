package room

import com.zenlafen.plume.data.room.datasource.remote.RoomService
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory
import com.zenlafen.plume.domain.entity.room.Room
import io.reactivex.Completable
import io.reactivex.Single

/** The rooms of the signed-in location, from the cloud. */
class RoomRepository(private val cloudApiFactory: CloudApiFactory) {

    private val service: RoomService by lazy { cloudApiFactory.createForLocation(RoomService::class.java) }

    /** The name of the room [roomId]; empty when the location has no such room or it has no name. */
    fun getRoomName(roomId: String): Single<String> =
        service.get().map { rooms -> rooms.firstOrNull { it.id == roomId }?.name.orEmpty() }

    // The motion device editor reads the rooms and renames them.
    /** The location's rooms, each with the MAC addresses of its devices. */
    fun getRooms(): Single<List<Room>> = service.get()

    /** Gives [room] the name [name]. */
    fun renameRoom(room: Room, name: String): Completable = service.update(room.id, room.copy(name = name))

    // The room assignment makes rooms and sets which devices stand in them.
    /** Makes the room [name] with the devices [devices] (MAC addresses); the cloud gives its id. */
    fun createRoom(name: String, devices: List<String>): Completable =
        service.create(Room(id = "", name = name, devices = devices)).ignoreElement()

    /** Puts the devices [devices] (and no others) in [room]. */
    fun setRoomDevices(room: Room, devices: List<String>): Completable = service.update(room.id, room.copy(devices = devices))
}
