package go

import presentation.DialogCommand

/** What the QR claim screen is asked to show or ask. */
sealed class QrCodeDialogCommands : DialogCommand() {
    object ShowInvalidQrCode : QrCodeDialogCommands()
    object RequestCameraPermission : QrCodeDialogCommands()
    object RequestCameraPermissionAgain : QrCodeDialogCommands()
    object OpenAppSettings : QrCodeDialogCommands()
    object ShowCameraSettings : QrCodeDialogCommands()
}
