package com.galdenix.common.ui.deviceselector

import android.content.Context
import android.util.AttributeSet

/** The selector of devices (a row per device). */
class DevicesSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SelectorView(context, attrs)
