package datamodel

/** The LTE network's name, where the cloud has one. */
sealed class LteNetworkNameData {
    data class Named(val name: String) : LteNetworkNameData()
}
