package feature

/** The one cloud configuration key type, under the package name some callers import. */
typealias FeatureKey = config.FeatureKey
