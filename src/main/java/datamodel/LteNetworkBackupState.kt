package datamodel

/**
 * The LTE backup state of the network: one of the [Kind]s the cloud reports, or unknown, or not
 * supported by the gateway.
 */
sealed interface LteNetworkBackupState {

    enum class Kind : LteNetworkBackupState {
        Idle,
        Enabling,
        Disabling,
        Enabled,
        Disabled,
        Error,
        NotAvailable
    }
}

object LteNetworkBackupStateUnknown : LteNetworkBackupState

object LteNetworkBackupStateNotSupported : LteNetworkBackupState
