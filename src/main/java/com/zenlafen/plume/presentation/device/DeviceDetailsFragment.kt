package com.zenlafen.plume.presentation.device

// Part D2 (ISP speed dashboard): a placeholder holding only the tap result that the dashboard's
// device list hands on, copied from branch devdetails, whose DeviceDetailsFragment replaces this
// file at merge (take devdetails' file).
class DeviceDetailsFragment {

    /**
     * This result holds a device mac with the icon and row views that were tapped for it.
     */
    data class DeviceListOnClickResult(
        val mac: String? = null,
        var deviceIcon: android.widget.ImageView? = null,
        var layout: android.widget.LinearLayout? = null
    )
}
