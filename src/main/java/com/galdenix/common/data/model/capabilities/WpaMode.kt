package com.galdenix.common.data.model.capabilities

import ad.c_2

/**
 * The c_2 strings differ from the constant names; keep each string with its constant.
 */
enum class WpaMode {
    @c_2("open")
    OPEN,
    @c_2("psk-mixed")
    WPA1_WPA2,
    @c_2("sae-mixed")
    WPA2_WPA3,
    @c_2("psk2")
    WPA2,
    @c_2("psk")
    PSK,
    @c_2("sea")
    SEA,
}
