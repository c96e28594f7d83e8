/*
 * Holds a timed rule with an id, name, on/off flag, an expiry timestamp kept as a string, and the
 * person IDs and device MACs it covers. Each time-based method parses expiresAt afresh with
 * DateUtils2 using the pattern in getExpiresAtDate, and derives remaining time and the effective
 * enabled state from that Date.
 */
package com.zenlafen.plume.data.model.entity;

import shared.core.base.util.DateUtils2;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TimeoutAutoExpire implements Serializable {
    /**
     * 60,000 milliseconds, the divisor that turns milliseconds into minutes.
     */
    public static final int TICKS_IN_MINUTE = 1000 * 60;

    public String id;

    public String name;

    public String expiresAt;

    public boolean enable;

    public List<String> includedPersonIds;

    public List<String> includedDeviceMacs;

    public String getExpiresAt() {
        return expiresAt;
    }

    public Date getExpiresAtDate() {
        return DateUtils2.parseDate(expiresAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    public String getId() {
        return id;
    }

    public List<String> getIncludedDeviceMacs() {
        return includedDeviceMacs;
    }

    public List<String> getIncludedPersonIds() {
        return includedPersonIds;
    }

    public String getName() {
        return name;
    }

    /**
     * The difference is cast to int, so it fits only up to Integer.MAX_VALUE milliseconds, about
     * 24.8 days.
     */
    public int getRemainingMilliSeconds(Date now) {
        Date expired = getExpiresAtDate();
        if (expired == null) {
            return 0;
        }
        if (expired.before(now)) {
            return 0;
        }
        return (int) (expired.getTime() - now.getTime());
    }

    public int getRemainingMinutes(Date now) {
        Date expired = getExpiresAtDate();
        if (expired == null) {
            return 0;
        }
        if (expired.before(now)) {
            return 0;
        }
        long millisLeft = expired.getTime() - now.getTime();
        // Adding a full minute before dividing rounds up: 90,000 ms gives (90,000 + 60,000) /
        // 60,000 = 2, 120,000 ms gives 3, and an expiry equal to now gives 1.
        return (int) ((millisLeft + TICKS_IN_MINUTE) / TICKS_IN_MINUTE);
    }

    public boolean isEnable() {
        // An expiresAt that does not parse counts as disabled.
        Date expired = getExpiresAtDate();
        // Enabled only when the flag is set and the expiry lies strictly after the current system
        // time.
        return enable && expired != null && System.currentTimeMillis() < expired.getTime();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncludedDeviceMacs(List<String> includedDeviceMacs) {
        this.includedDeviceMacs = includedDeviceMacs;
    }

    public void setIncludedPersonIds(List<String> includedPersonIds) {
        this.includedPersonIds = includedPersonIds;
    }

    public void setName(String name) {
        this.name = name;
    }
}
