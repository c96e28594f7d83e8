package awarenessrepository

import awareness.PrivacyDisabledResult

/** Turns network awareness on unless privacy mode is on, and says which happened. */
interface EnableNetworkAwarenessIfPrivacyIsDisabledRepository {
    suspend fun enableNetworkAwarenessIfPrivacyIsDisabled(): PrivacyDisabledResult
}
