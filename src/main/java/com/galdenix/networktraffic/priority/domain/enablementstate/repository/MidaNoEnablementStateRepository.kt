package com.galdenix.networktraffic.priority.domain.enablementstate.repository

/** Whether traffic priority (and the network awareness it needs) is on for the location. */
interface MidaNoEnablementStateRepository {

    suspend fun isEnabled(): Boolean

    /** Turns it on or off, and answers whether it is on afterwards. */
    suspend fun updateEnabled(isEnabled: Boolean): Boolean
}
