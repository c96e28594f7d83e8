package invitemanager

import com.galdenix.residential.data.core.manager.datasource.remote.ManagerService
import com.galdenix.residential.data.core.manager.datasource.remote.model.ManagerAccessTypeApiModel
import com.galdenix.residential.data.core.manager.datasource.remote.model.ManagerInviteRequestApiModel
import com.google.gson.JsonObject
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import session.AccountSession

/** The organization's name and the invitations of its co-managers, in the cloud. Blocking calls. */
open class InviteManagerRepository(
    private val cloudApiFactory: CloudApiFactory,
    private val session: AccountSession,
) {

    /** The cloud's location, read for its name. */
    interface LocationService {
        @GET("Customers/{userId}/locations/{locationId}")
        fun location(@Path("userId") userId: String, @Path("locationId") locationId: String): Call<JsonObject>
    }

    open fun organizationName(organizationId: String): String {
        val userId = checkNotNull(session.userId) { "Not signed in" }
        val response = cloudApiFactory.create(LocationService::class.java).location(userId, checkNotNull(session.locationId)).execute()
        check(response.isSuccessful) { "Organization not read: HTTP ${response.code()}" }
        return response.body()?.get("name")?.asString.orEmpty()
    }

    /** Invites [name] at [email] as a co-manager, with the rights of an admin. */
    open fun invite(name: String, email: String) {
        val response = cloudApiFactory.createForLocation(ManagerService::class.java)
            .inviteManager(ManagerInviteRequestApiModel(email, name, ManagerAccessTypeApiModel.ADMIN))
            .execute()
        check(response.isSuccessful) { "Invitation not sent: HTTP ${response.code()}" }
    }
}
