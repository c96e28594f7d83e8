package rj

/** The QR code claim screen before a code is read: the camera is scanning. */
object QrCodeClaimInitial : viewstate.ViewState
