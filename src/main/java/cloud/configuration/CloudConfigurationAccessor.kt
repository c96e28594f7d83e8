package cloud.configuration

/** The one cloud configuration accessor, under the package name some callers import. */
typealias CloudConfigurationAccessor = cloudconfiguration.CloudConfigurationAccessor
