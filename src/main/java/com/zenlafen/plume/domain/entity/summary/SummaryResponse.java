package com.zenlafen.plume.domain.entity.summary;

import com.google.gson.annotations.SerializedName;
import com.zenlafen.plume.data.model.entity.Optimization;

import java.util.Date;

/**
 * Fields are public and copied by SummaryResponse$$Parcelable in a fixed order, so any new field
 * needs a matching write and read there.
 */
public class SummaryResponse {

    /**
     * The SerializedName strings are the JSON values; parcels store name() instead, so the two can
     * differ without affecting each other.
     */
    public enum NetworkMode {
        @SerializedName("router") ROUTER,
        @SerializedName("auto") AUTO,
        @SerializedName("bridge") BRIDGE,
        @SerializedName("undefined") UNDEFINED
    }

    public enum OnboardingStatus {
        @SerializedName("OnboardingComplete") ON_BOARDING_COMPLETE,
        @SerializedName("NotificationAccepted") NOTIFICATION_ACCEPTED,
        @SerializedName("PodsAdded") PODS_ADDED,
        @SerializedName("FirmwareUpgrade") FIRMWARE_UPGRADE,
        /**
         * Renaming any of these constants breaks reading an already written parcel, because
         * Enum.valueOf matches on name().
         */
        @SerializedName("unknown") UNKNOWN
    }

    public enum ConnectionState {
        @SerializedName("connected") CONNECTED,
        @SerializedName("disconnected") DISCONNECTED
    }

    // The connection status of the gateway.
    public ConnectionState gatewayConnectionState;

    // The mode that the hub was assigned during provisioning.
    public NetworkMode networkModeProvisioned;

    // The network mode in operation.
    public NetworkMode networkModeRealized;

    public boolean hasResidentialGateway;

    public boolean monitorMode;

    // Number of nodes claimed at provisioning.
    public int nodeClaimedCount;

    // Number of nodes connected to the hub.
    public int nodeConnectedCount;

    // Number of connected devices.
    public int connectedDeviceCount;

    // The last time the gateway connection state changed.
    public Date gatewayConnectionStateChangeAt;

    public Optimization optimization;

    //  Onboarding status thru the workflow.
    public OnboardingStatus onboardingStatus;

    // Has the wifi network been provisioned?
    public Boolean wifiNetworkProvisioned;

    // Onboarding time.
    public Date onboardedAt;

    /**
     * Every new instance starts at 1, including one built by the parcel reader, which then
     * overwrites it with the written value.
     */
    public int primaryKey = 1;

    /**
     * A null or any other status gives false.
     */
    public boolean isOnBoardingComplete() {
        return onboardingStatus == OnboardingStatus.ON_BOARDING_COMPLETE;
    }
}
