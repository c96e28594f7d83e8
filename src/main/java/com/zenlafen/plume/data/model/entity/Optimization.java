/*
 * Holds an optimization record: a State, a long stateChangedAt, a uuid and a _version string.
 */
package com.zenlafen.plume.data.model.entity;

import com.google.gson.annotations.SerializedName;

public class Optimization {
    public long stateChangedAt;
    public State state;
    public String uuid;
    public String _version;

    /**
     * SerializedName sets each constant's Gson JSON name, e.g. "inProgress" maps to IN_PROGRESS.
     */
    public enum State {
        @SerializedName("initiated") INITIATED,
        @SerializedName("inProgress") IN_PROGRESS,
        @SerializedName("optimized") OPTIMIZED,
        @SerializedName("failed") FAILED;
    }
}
