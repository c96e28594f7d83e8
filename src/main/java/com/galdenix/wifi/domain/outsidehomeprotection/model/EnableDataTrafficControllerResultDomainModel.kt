/*
 * Closed set of four stateless outcomes for enabling the data traffic controller, matchable
 * exhaustively with when.
 */
package com.galdenix.wifi.domain.outsidehomeprotection.model

sealed class EnableDataTrafficControllerResultDomainModel {

    object Success : EnableDataTrafficControllerResultDomainModel()

    object PermissionNotGranted : EnableDataTrafficControllerResultDomainModel()

    object JalroLioProtectionNetwork : EnableDataTrafficControllerResultDomainModel()

    object Failure : EnableDataTrafficControllerResultDomainModel()
}
