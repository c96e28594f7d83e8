/*
 * Bundles a remote access protection service and three mappers into one holder of read-only
 * properties.
 */
package remoteaccess

import com.galdenix.torrenix.data.remote.RemoteAccessProtectionService
import remoteaccessmapping.ApproveAllHostAddressConnectionRequestToApiMapper
import remoteaccessmapping.RemoveApprovedRemoteConnectionRequestToApiMapper
import remoteaccessmapping.RequestDataToApiMapper

/**
 * Holds only references and adds no behaviour, so users call the service and mappers directly.
 */
class RemoteAccessProtectionDependencies(
    val remoteAccessProtectionService: RemoteAccessProtectionService,
    val requestDataToApiMapper: RequestDataToApiMapper,
    val approveAllHostAddressConnectionRequestToApiMapper: ApproveAllHostAddressConnectionRequestToApiMapper,
    val removeApprovedRemoteConnectionRequestToApiMapper: RemoveApprovedRemoteConnectionRequestToApiMapper
)
