package com.galdenix.residential.ui.device

/** Where a device view stands, under the name the person screen imports. */
typealias ViewPaddingType = DeviceViewType
