package config

/** Names one value of the cloud configuration (a feature flag, a link, a number) by its [key]. */
abstract class FeatureKey(val key: String)
