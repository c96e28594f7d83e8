package com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The VLAN's fixed-IP addresses as the screen shows them (empty while unset). */
@Parcelize
data class VlanFixedIpUiModel(
    val ip: String,
    val subnet: String,
    val gateway: String,
    val primaryDns: String,
    val secondaryDns: String,
) : Parcelable
