/*
 * Outcome of a use case that may need a permission before it can run.
 */
package com.galdenix.wifi.domain.core.model

/**
 * The out variance lets the Nothing-typed cases serve as a response for any result type.
 */
sealed class PermissionUseCaseResponse<out OUT_RESULT> {

    data class Executed<RESULT>(val result: RESULT) : PermissionUseCaseResponse<RESULT>()

    data class AskForPermission(val permission: String) : PermissionUseCaseResponse<Nothing>()

    sealed class Unexecuted : PermissionUseCaseResponse<Nothing>() {
        object NeedsLocation : Unexecuted()
        object NeedsWifi : Unexecuted()
    }

}
