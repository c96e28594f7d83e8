/*
 * Plain device category holder; each field is required and non-null.
 */
package com.galdenix.common.data.device.model

data class DeviceCategoryDataModel(
    val category: String,
    val brand: String,
    val model: String,
    val typeIdentified: Boolean
)
