package qrcodecommand

import go.QrCodeDialogCommands

/**
 * The QR claim view model's commands, as the screen's dialog commands: with the camera permission
 * granted or still missing the screen asks for it (a granted permission answers at once and
 * scanning starts); a refused one is explained, with a way to the app's settings.
 */
object QrCodeClaimCommand {
    val PermissionGranted = QrCodeDialogCommands.RequestCameraPermission
    val PermissionMissing = QrCodeDialogCommands.RequestCameraPermission
    val PermissionDenied = QrCodeDialogCommands.ShowCameraSettings
    val InvalidQrCode = QrCodeDialogCommands.ShowInvalidQrCode
    val OpenPermissionSettings = QrCodeDialogCommands.OpenAppSettings
}
