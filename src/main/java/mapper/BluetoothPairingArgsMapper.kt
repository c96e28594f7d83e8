package mapper

/**
 * The mapper of the pairing dialog's arguments to a pod configuration. The applying dialog is
 * handed it, though it reads the configuration's outcome from the advanced setup's session and
 * calls none of its members.
 */
class BluetoothPairingArgsMapper
