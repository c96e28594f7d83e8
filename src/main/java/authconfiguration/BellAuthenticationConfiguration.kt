package authconfiguration

/**
 * The partner's sign-in configurations, one for each partner version and cloud environment (nothing
 * in the tree tells what each holds).
 */
sealed class BellAuthenticationConfiguration {
    object Bell4_0DeltaConfig : BellAuthenticationConfiguration()
    object Bell4_0DebugConfig : BellAuthenticationConfiguration()
    object Bell4_0ReleaseConfig : BellAuthenticationConfiguration()
    object Bell5_0DogFoodConfig : BellAuthenticationConfiguration()
    object Bell5_0EtnaConfig : BellAuthenticationConfiguration()
    object Bell5_0EtnaNorcoConfig : BellAuthenticationConfiguration()
    object Bell5_0EpsilonNorcoConfig : BellAuthenticationConfiguration()
}
