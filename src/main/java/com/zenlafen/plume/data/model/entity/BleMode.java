package com.zenlafen.plume.data.model.entity;

import com.google.gson.annotations.SerializedName;

public class BleMode {

    public Mode mode;

    public BleMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Serialized as lowercase "on" and "off" through SerializedName.
     */
    public enum Mode {
        @SerializedName("on") ON,
        @SerializedName("off") OFF
    }
}
