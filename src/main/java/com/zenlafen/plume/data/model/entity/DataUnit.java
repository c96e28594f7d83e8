package com.zenlafen.plume.data.model.entity;

import serialization.ApiName;

/**
 * Multipliers count kilobytes, each 1024 times the previous one, so GB = 1024 × 1024 = 1048576.
 */
public enum DataUnit {
    @ApiName("kb") KB(1),
    @ApiName("mb") MB(1024),
    @ApiName("gb") GB(1048576),
    @ApiName("pb") PB(1073741824),
    /**
     * The L suffix is required because 1099511627776 exceeds the int range.
     */
    @ApiName("eb") EB(1099511627776L);

    private long multiplier;
    DataUnit(long multiplier){
        this.multiplier = multiplier;
    }

    public long getMultiplier(){
        return multiplier;
    }
}
