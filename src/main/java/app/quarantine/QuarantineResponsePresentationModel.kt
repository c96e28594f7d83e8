/*
 * Holds one host's quarantine flag, creation time and time-to-live in milliseconds.
 */
package app.quarantine

data class QuarantineResponsePresentationModel(
    val hostname: String,
    val timeTillLiveMilliseconds: Long,
    val createdAt: Long,
    val enableQuarantine: Boolean
)
