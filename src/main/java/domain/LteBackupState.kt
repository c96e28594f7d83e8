package domain

/** The LTE backup state shown to the user; an enabled backup tells whether pods can be bought. */
enum class LteBackupState {
    Idle,
    Enabling,
    Disabling,
    EnabledWithPurchase,
    EnabledWithoutPurchase,
    Disabled,
    Error,
    NotAvailable,
    Unknown,
    NotSupported
}
