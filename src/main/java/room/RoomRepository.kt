package room

import com.zenlafen.plume.data.room.datasource.remote.RoomService
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory
import io.reactivex.Single

/** The rooms of the signed-in location, from the cloud. */
class RoomRepository(private val cloudApiFactory: CloudApiFactory) {

    private val service: RoomService by lazy { cloudApiFactory.createForLocation(RoomService::class.java) }

    /** The name of the room [roomId]; empty when the location has no such room or it has no name. */
    fun getRoomName(roomId: String): Single<String> =
        service.get().map { rooms -> rooms.firstOrNull { it.id == roomId }?.name.orEmpty() }
}
