package com.galdenix.wifi.domain.device.repository

/** The nicknames of the current location's devices. */
interface DeviceNicknameRepository {

    /** The device's nickname, else the name the network knows it by, else "". */
    suspend fun getNickname(macAddress: String): String

    suspend fun updateNickname(macAddress: String, nickname: String)
}
