/*
 * Records, for each person id, a dismissed flag that starts out false.
 */
package com.galdenix.residential.data.primarydevice.datasource.local.model

data class PrimaryDeviceFirstTimeUserDatabaseModel(
    val personId: String,
    val dismissed: Boolean = false
)
