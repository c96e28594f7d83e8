package authtoken

/** The SmartThings link as the app offers it: on, or off because it is not supported or not enabled. */
sealed class SmartThingsCapabilityDomainModel {
    object Enabled : SmartThingsCapabilityDomainModel()

    sealed class Disabled : SmartThingsCapabilityDomainModel() {
        object NotSupported : Disabled()
        object NotEnabled : Disabled()
    }
}
