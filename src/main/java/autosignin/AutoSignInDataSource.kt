package autosignin

import bell.auth.model.BellAutoSignInState

/** Whether the partner signs this phone's line in by itself, and with which accounts. */
interface AutoSignInDataSource {
    suspend fun doNothing()

    /** Fetches the state anew. */
    suspend fun load()

    /** The known state, fetched first when none is known. */
    suspend fun get(): BellAutoSignInState

    suspend fun refresh()

    /** Forgets the state; the next [get] fetches it. */
    suspend fun clearCache()
}
