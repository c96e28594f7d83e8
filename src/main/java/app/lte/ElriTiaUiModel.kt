/*
 * Holds an access point name together with its LteBackupState for display.
 */
package app.lte

import domain.LteBackupState

data class ElriTiaUiModel(
    val accessPointName: String,
    val lteBackupState: LteBackupState
)
