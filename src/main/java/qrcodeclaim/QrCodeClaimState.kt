package qrcodeclaim

/**
 * The QR claim screen's state: the scanner paused, a claim running, the last code refused. The
 * scanner frame stands (and codes are read) while no claim runs and no refusal shows.
 */
data class QrCodeClaimState(
    val isPaused: Boolean = false,
    val isClaiming: Boolean = false,
    val isInvalidCode: Boolean = false
) {
    val showProgress: Boolean
        get() = isClaiming

    val isOverlayVisible: Boolean
        get() = !isClaiming && !isInvalidCode

    val showError: Boolean
        get() = isInvalidCode
}
