package sv

/** Why a host was listed for a quarantined device. */
enum class QuarantineReasonDomainModel { UNKNOWN, TRUST, FIXED }
