package qrcodemapping

/** The node's serial number in the codes read: the first code with text, trimmed; none when no code has text. */
class QrCodeValuesToNodeSerialNumberMapper {

    fun map(values: Collection<String>): String? = values.map { it.trim() }.firstOrNull { it.isNotEmpty() }
}
