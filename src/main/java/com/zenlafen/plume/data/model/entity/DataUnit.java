package com.zenlafen.plume.data.model.entity;

import serialization.ApiName;

/**
 * Multipliers count kilobytes, each a power of 1024, so GB = 1024 × 1024 = 1048576. There is no
 * terabyte unit, so PB is 1024 × 1024 times GB.
 */
public enum DataUnit {
    @ApiName("kb") KB(1),
    @ApiName("mb") MB(1024),
    @ApiName("gb") GB(1048576),
    @ApiName("pb") PB(1099511627776L),
    /**
     * The L suffix is required because 1125899906842624 exceeds the int range.
     */
    @ApiName("eb") EB(1125899906842624L);

    private long multiplier;
    DataUnit(long multiplier){
        this.multiplier = multiplier;
    }

    public long getMultiplier(){
        return multiplier;
    }
}
