/*
 * Checks that a stored sign-in session still belongs to the current network. With no session the
 * check passes. Otherwise the device's network id must equal the persisted one, or an
 * invalid-session error is sent and the check fails.
 */
package com.galdenix.partner.bell.data.authentication.repository

import e31.SystemNetworkDataSource
import gm.PrimitivePersistenceAccessor
import app.check.SuspendingBooleanCheck
import oj.SignInSessionInvalid
import pj.ErrorChannelService
import tb0.SignInSessionKey
import tb0.SystemNetworkIdKey

class BellSessionDataRepository(
    private val systemNetworkSource: SystemNetworkDataSource,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceAccessor,
    private val errorChannelService: ErrorChannelService
) : SuspendingBooleanCheck {

    override suspend fun check(): Boolean {
        val localNetworkId = if (primitivePersistenceDataAccessor.contains(SignInSessionKey)) {
            systemNetworkSource.getNetworkId()
        } else {
            return true
        }
        val persistedNetworkId = primitivePersistenceDataAccessor.getString(SystemNetworkIdKey) ?: ""
        return if (localNetworkId == persistedNetworkId) {
            true
        } else {
            // The mismatch is reported to the error channel, and false is returned only after send
            // completes.
            errorChannelService.send(
                SignInSessionInvalid()
            )
            false
        }
    }
}
