/*
 * Holds a network status record whose timestamps are kept as raw strings, and converts the
 * status-change time to a Date on request.
 */
package com.zenlafen.plume.domain.entity.homefacade;

import com.zenlafen.plume.util.DateUtils2;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class NetworkStatus {

    public String status;

    public long durationOfPreviousStatus;

    public String reason;

    public String statusChangedAt;

    public String updatedAt;

    /**
     * Returns null if statusChangedAt is null or fails to parse. The ParseException is swallowed,
     * so no exception escapes. A new format object is built on every call.
     */
    public Date getChangedAt() {
        Date date = null;
        if (statusChangedAt == null) {
            return null;
        }
        try {
            DateFormat dateFormat = DateUtils2.createDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            date = dateFormat.parse(statusChangedAt);
        } catch (ParseException e) {
            // unparseable timestamp: no date
        }
        return date;
    }
}
