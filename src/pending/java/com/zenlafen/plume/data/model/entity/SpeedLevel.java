package com.zenlafen.plume.data.model.entity;

import ad.c_2;

import com.zenlafen.plume.iguana.R;

/**
 * Holds the title and description string resources for each level. SLUGGISH shows the "basic"
 * strings rather than ones named after it.
 */
public enum SpeedLevel {
    @c_2("blazing")
    BLAZING(R.string.blazing_fast, R.string.blazing_desc),
    @c_2("speedy")
    SPEEDY(R.string.speedy, R.string.speedy_desc),
    @c_2("decent")
    DECENT(R.string.decent, R.string.decent_desc),
    @c_2("sluggish")
    SLUGGISH(R.string.basic, R.string.basic_desc);

    public int titleStringRes;
    public int descStringRes;

    SpeedLevel(int titleStringRes, int descStringRes) {
        this.titleStringRes = titleStringRes;
        this.descStringRes = descStringRes;
    }
}
