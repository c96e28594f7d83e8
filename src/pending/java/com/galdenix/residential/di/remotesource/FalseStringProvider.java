/*
 * Configuration value provider that returns a new set value wrapping the string "false", a string
 * rather than a boolean.
 */
package com.galdenix.residential.di.remotesource;

import configuration.DataConfigurationValueProvider;

import configurationvalue.DataConfigurationValue;

public final class FalseStringProvider implements DataConfigurationValueProvider {
    @Override
    public final DataConfigurationValue getValue() {
        return new DataConfigurationValue.DataConfigurationSet<>("false");
    }
}
