package resources

/** The navigation graph's ids that the residential screens navigate to by name. */
object NavIds {
    val wifiSetupFragment: Int get() = R.id.wifiSetupFragment
}
