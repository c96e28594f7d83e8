/*
 * Serializable holder of download and upload amounts, each paired with a unit, MB or GB, from its
 * nested DataUnit.
 */
package com.zenlafen.plume.data.model.entity;

import serialization.ApiName;

import java.io.Serializable;

public class ConsumptionPeriod implements Serializable {

    public enum DataUnit {
        @ApiName("mb")MB,
        @ApiName("gb")GB
    }

    public DataUnit downloadUnits;
    public DataUnit uploadUnits;
    public float download;
    public float upload;

}
