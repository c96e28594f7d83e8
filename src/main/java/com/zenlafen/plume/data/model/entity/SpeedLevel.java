/*
 * Maps each speed rating string from JSON to a pair of string resource ids, a title and a
 * description.
 */
package com.zenlafen.plume.data.model.entity;

import com.google.gson.annotations.SerializedName;

import com.zenlafen.plume.iguana.R;

public enum SpeedLevel {
    @SerializedName("blazing")
    BLAZING(R.string.blazing_fast, R.string.blazing_desc),
    @SerializedName("speedy")
    SPEEDY(R.string.speedy, R.string.speedy_desc),
    @SerializedName("decent")
    DECENT(R.string.decent, R.string.decent_desc),
    /**
     * JSON "sluggish" is shown with the basic title and description resources.
     */
    @SerializedName("sluggish")
    SLUGGISH(R.string.basic, R.string.basic_desc);

    public int titleStringRes;
    public int descStringRes;

    SpeedLevel(int titleStringRes, int descStringRes) {
        this.titleStringRes = titleStringRes;
        this.descStringRes = descStringRes;
    }
}
