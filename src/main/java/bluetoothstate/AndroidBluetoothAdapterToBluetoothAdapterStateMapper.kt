package bluetoothstate

/**
 * Maps Android's Bluetooth adapter to the adapter state. [bluetooth.BluetoothReadinessChecker] takes
 * one but calls none of its members, so none are written here.
 */
class AndroidBluetoothAdapterToBluetoothAdapterStateMapper
