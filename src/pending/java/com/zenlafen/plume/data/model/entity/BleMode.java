package com.zenlafen.plume.data.model.entity;

import json.JsonName;

public class BleMode {

    public Mode mode;

    public BleMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Serialized as lowercase "on" and "off" through JsonName.
     */
    public enum Mode {
        @JsonName("on") ON,
        @JsonName("off") OFF
    }
}
