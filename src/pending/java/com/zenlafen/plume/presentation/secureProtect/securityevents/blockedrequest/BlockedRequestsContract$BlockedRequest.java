/*
 * Mutable holder for one blocked request: when it happened, the website, location, site name,
 * person, device and the kind of block. Its fields are public and are also assigned directly by
 * the parcel reader, so the syncing done in setUserDevice only happens when the setter is used.
 */
package com.zenlafen.plume.presentation.secureProtect.securityevents.blockedrequest;

import com.zenlafen.plume.data.model.entity.DnsWebsite;
import com.zenlafen.plume.data.model.entity.SecurityPolicy;
import com.zenlafen.plume.data.model.entity.UserDevice;

import java.util.Date;

public class BlockedRequestsContract$BlockedRequest {
    public SecurityPolicy.BlockType blockType;
    public String deviceId;
    public DnsWebsite dnsWebsite;
    public int id;
    public String locationId;
    public String personId;
    public String siteName;
    public Date timeStamp;
    public UserDevice userDevice;

    public SecurityPolicy.BlockType getBlockType() {
        return this.blockType;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public DnsWebsite getDnsWebsite() {
        return this.dnsWebsite;
    }

    public int getId() {
        return this.id;
    }

    public String getLocationId() {
        return this.locationId;
    }

    public String getPersonId() {
        return this.personId;
    }

    public String getSiteName() {
        return this.siteName;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public UserDevice getUserDevice() {
        return this.userDevice;
    }

    public void setBlockType(SecurityPolicy.BlockType blockType) {
        this.blockType = blockType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDnsWebsite(DnsWebsite dnsWebsite) {
        this.dnsWebsite = dnsWebsite;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Also copies the device's mac into deviceId and its personId into personId, so setDeviceId or
     * setPersonId called afterwards override those copies, while values set before are
     * overwritten; the device must be non-null because its fields are read here.
     */
    public void setUserDevice(UserDevice userDevice) {
        this.userDevice = userDevice;
        this.deviceId = userDevice.mac;
        // A null personId on the device keeps the current personId rather than clearing it.
        if (userDevice.personId != null) {
            this.personId = userDevice.personId;
        }
    }
}
