/*
 * Static provider methods for the internet speed feature that build a repository, a feature gate,
 * telemetry and a speed test API, creating one new object on each call.
 */
package app.di7;

import app.subnet.IpSubnetRepository;

import app.inject.Provider;

import app.featureflags.FeatureFlags;

import app.speedtest.SpeedTestApi;

import app.telemetry.Telemetry;

import java.util.Objects;

import app.application.ApplicationModule;

import app.featuregate.FeatureGate;

public final class InternetSpeedModule implements Provider {

    public static IpSubnetRepository provideCardConfig() {
        return new IpSubnetRepository();
    }

    public static FeatureGate provideFeatureGate(FeatureFlags featureFlags) {
        // Throws NullPointerException when featureFlags is null, before any gate is built.
        Objects.requireNonNull(featureFlags);
        return new FeatureGate();
    }

    public static Telemetry provideTelemetry(ApplicationModule applicationModule) {
        Objects.requireNonNull(applicationModule);
        return new Telemetry();
    }

    public static SpeedTestApi provideSpeedTestApi() {
        return new SpeedTestApi();
    }
}
