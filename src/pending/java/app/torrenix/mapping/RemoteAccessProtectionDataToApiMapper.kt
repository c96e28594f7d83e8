/*
 * Wraps the API form of the remote-access configuration into RemoteAccessProtectionApiModel.
 */
package app.torrenix.mapping

import app.torrenix.api.DataToApiMapper
import app.remoteaccess.RemoteAccessProtectionData
import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionApiModel

class RemoteAccessProtectionDataToApiMapper(
    private val dataToApiMapper: DataToApiMapper
) : io.reactivex.DataToApiMapper<RemoteAccessProtectionData, RemoteAccessProtectionApiModel>() {

    override fun mapInternal(input: RemoteAccessProtectionData): RemoteAccessProtectionApiModel =
        RemoteAccessProtectionApiModel(
            dataToApiMapper.map(input.configuration)
        )
}
