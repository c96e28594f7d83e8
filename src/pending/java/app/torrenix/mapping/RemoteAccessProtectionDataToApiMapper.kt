package app.torrenix.mapping

import app.torrenix.api.DataToApiMapper
import app.remoteaccess.RemoteAccessProtectionData
import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionApiModel
import io.reactivex.a_2

class RemoteAccessProtectionDataToApiMapper(
    private val dataToApiMapper: DataToApiMapper
) : a_2<RemoteAccessProtectionData, RemoteAccessProtectionApiModel>() {

    /**
     * Only input.configuration is read here, and its conversion is left to the injected
     * DataToApiMapper.
     */
    override fun e(input: RemoteAccessProtectionData): RemoteAccessProtectionApiModel =
        RemoteAccessProtectionApiModel(
            dataToApiMapper.g(input.configuration)
        )
}
