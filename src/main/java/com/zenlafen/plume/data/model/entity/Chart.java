/*
 * Plain model holding download and upload figures with an optional trigger, status and boxed
 * timestamp; mockData builds sample rows from a supplied Random.
 */
package com.zenlafen.plume.data.model.entity;

import serialization.ApiName;

import com.zenlafen.plume.notification.pubnub.model.DashboardObject;

import java.util.Random;

public class Chart {
    public float download;
    public float upload;
    public Trigger trigger;
    public DashboardObject.Status status;
    public Long timestamp;

    public enum Status {
        @ApiName("succeeded") SUCESS,
        @ApiName("failed") FAILED
    }

    public enum Trigger {
        SERVER,
        MANUAL
    }

    public static Chart mockData(int index, Random rand, Long timestamp) {
        Chart chart = new Chart();
        chart.timestamp = timestamp;
        // The value is a whole number from 0 to 9, while upload stays 0 and trigger and status
        // stay null.
        chart.download = (float) rand.nextInt(10);
        return chart;
    }

}
