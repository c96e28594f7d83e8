package model

/** The check's state: the error it shows ([ClaimCheckError.None] while it looks). */
data class WanIpClaimCheckState(val error: ClaimCheckError = ClaimCheckError.None)
