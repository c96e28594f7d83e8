/*
 * Holds host filter lists and auto-block data, together with static helpers. One helper counts
 * today's DNS events for a chosen security option and the distinct devices behind them. The other
 * two fill an AutoBlockedHourlyCounts with random hourly values.
 */
package com.zenlafen.plume.data.model.security;

import android.text.format.DateUtils;

import com.zenlafen.plume.data.model.entity.AutoBlockedHourlyCounts;
import com.zenlafen.plume.data.model.entity.DnsWebsite;
import com.zenlafen.plume.data.model.entity.SecurityPolicy;

import java.util.ArrayList;
import java.util.List;

public class HostAddresses {
    public List<HostAddress> blacklisted;
    public List<DnsWebsite> autoBlocked;
    public AutoBlockedHourlyCounts autoBlockedHourlyCounts;
    public List<String> blacklist;
    public List<String> whitelist;
    public List<HostAddress> whitelisted;

    /**
     * The result of getEventAndDeviceCountPerDay: the total of matching events and the number of
     * distinct MACs among them.
     */
    public static class EventDevicePair {
        public int eventCount;
        public int deviceCount;

        public EventDevicePair(int eventCount, int deviceCount) {
            this.eventCount = eventCount;
            this.deviceCount = deviceCount;
        }
    }

    public static EventDevicePair getEventAndDeviceCountPerDay(SecurityPolicy.SecurityOption option, List<DnsWebsite> dnsWebsites) {
        // Distinct MAC values are gathered here in first-seen order; the list's size becomes
        // deviceCount.
        List<String> macs = new ArrayList<>();
        int eventCount = 0;
        for (DnsWebsite dnsWebsite: dnsWebsites) {
            // An entry counts only if its profile is the same constant as option and its date is
            // today in the device's time zone; for example, three such events from two MACs give
            // (3, 2).
            if (dnsWebsite.profile == option && DateUtils.isToday(dnsWebsite.date.getTime())) {
                ++eventCount;
                if (!macs.contains(dnsWebsite.mac)) {
                    macs.add(dnsWebsite.mac);
                }
            }
        }
        return new EventDevicePair(eventCount, macs.size());
    }

    public static List<List<Integer>> mockCounts() {
        List<List<Integer>> out = new ArrayList<>();
        // Builds 30 lists of 24 ints. An hour is nonzero only when the first random draw exceeds
        // 0.9, and it then takes (int)(random*5), a value from 0 to 4.
        for (int day = 0; day < 30; ++day) {
            List<Integer> dayCounts = new ArrayList<>();
            for (int hour = 0; hour < 24; ++hour) {
                if (Math.random() > 0.9) {
                    dayCounts.add((int)(Math.random() * 5.0));
                } else {
                    dayCounts.add(0);
                }
            }
            out.add(dayCounts);
        }
        return out;
    }

    public static AutoBlockedHourlyCounts mockHourlyCounts() {
        AutoBlockedHourlyCounts autoBlockedHourlyCounts = new AutoBlockedHourlyCounts();
        // Each category calls mockCounts separately, so each gets its own random grid.
        autoBlockedHourlyCounts.adBlocking = mockCounts();
        autoBlockedHourlyCounts.anomaly = mockCounts();
        autoBlockedHourlyCounts.secureAndProtect = mockCounts();
        autoBlockedHourlyCounts.kids = mockCounts();
        return autoBlockedHourlyCounts;
    }
}
