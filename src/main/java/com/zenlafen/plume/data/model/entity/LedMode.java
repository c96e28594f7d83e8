/*
 * Holds an LED mode that Gson writes and reads as the strings normal or locate.
 */
package com.zenlafen.plume.data.model.entity;

import com.google.gson.annotations.SerializedName;

public class LedMode {
    public enum Mode {
        @SerializedName("normal") NORMAL,
        @SerializedName("locate") LOCATE
    }

    public Mode mode;

    public LedMode(Mode mode) {
        this.mode = mode;
    }
}
