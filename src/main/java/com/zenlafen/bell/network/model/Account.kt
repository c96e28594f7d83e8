package com.zenlafen.bell.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One ISP account from the token exchange; plume holds the app's cloud account behind it. Fields
 * are read directly by the Java models, so they stay plain fields.
 */
@Parcelize
class Account(
    @JvmField var id: String? = null,
    @JvmField var type: String? = null,
    @JvmField var organization: String? = null,
    @JvmField var plume: PlumeAccount? = null,
    @JvmField var description: String? = null,
) : Parcelable
