package com.galdenix.common.ui.device

import android.content.Context
import androidx.annotation.DrawableRes
import com.zenlafen.plume.iguana.R

/** How closely a device's icon follows its type: by category, brand or model. */
enum class DeviceTypeSpecificity { CATEGORY, BRAND, MODEL }

/** The size of a device's icon, as the suffix of its drawable's name. */
enum class DeviceIconResourceSize(val suffix: String) { SMALL("small"), LARGE("large") }

/**
 * The icon of a device: the drawable `ic_device_<name>_<size>` of its category, brand or model
 * (lower case, non-letters as underscores), else the general device icon.
 */
class DeviceIconResourceIdProvider {

    @DrawableRes
    fun getIconResourceId(
        deviceTypeSpecificity: DeviceTypeSpecificity,
        resourceSize: DeviceIconResourceSize,
        category: String,
        brand: String,
        model: String,
        context: Context,
    ): Int {
        val name = when (deviceTypeSpecificity) {
            DeviceTypeSpecificity.CATEGORY -> category
            DeviceTypeSpecificity.BRAND -> brand
            DeviceTypeSpecificity.MODEL -> model
        }.lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')
        val id = if (name.isEmpty()) 0
        else context.resources.getIdentifier("ic_device_${name}_${resourceSize.suffix}", "drawable", context.packageName)
        return if (id != 0) id else R.drawable.ic_devices_no_background
    }
}
