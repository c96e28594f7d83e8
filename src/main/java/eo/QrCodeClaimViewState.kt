package eo

/** The QR claim screen's state as the screen renders it. */
typealias QrCodeClaimViewState = qrcodeclaim.QrCodeClaimState
