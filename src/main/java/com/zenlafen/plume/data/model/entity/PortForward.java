/*
 * Holds one port forwarding rule: a protocol, a name, and an internal and external port, all as
 * public fields that the parcel wrapper reads and writes directly.
 */
package com.zenlafen.plume.data.model.entity;

import com.google.gson.annotations.SerializedName;

public class PortForward {

    public enum Protocol {
        /**
         * SerializedName sets the Gson JSON text for each constant, while toString returns the
         * display name, so TCP_UDP prints as "TCP+UDP".
         */
        @SerializedName("tcp+udp")
        TCP_UDP("TCP+UDP"),

        @SerializedName("tcp")
        TCP("TCP"),

        @SerializedName("udp")
        UDP("UDP");

        private String displayName;

        Protocol(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public String toString() {
            return displayName;
        }
    }

    public Protocol protocol;
    public int internalPort;
    public String name;
    public int externalPort;
}
