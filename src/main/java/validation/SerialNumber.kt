package validation

/**
 * Whether [serialNumber] is a pod's serial number in the claim's shape ("##-###-" then at least one
 * more letter or digit, as `StringTemplate("##-###-################")` makes it).
 */
fun isValidSerialNumber(serialNumber: String): Boolean = SERIAL_NUMBER.matches(serialNumber)

private val SERIAL_NUMBER = Regex("[A-Za-z0-9]{2}-[A-Za-z0-9]{3}-[A-Za-z0-9]{1,16}")
