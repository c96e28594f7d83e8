package devicenickname

/** The rename screen: the device's nickname as the cloud holds it ("" until it is read). */
data class UpdateDeviceNicknameViewState(
    val nickname: String = "",
)
