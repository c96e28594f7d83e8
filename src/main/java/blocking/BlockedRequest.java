/*
 * Holds one blocked request for display. The block type, event type, site name and date are fixed
 * when it is built. The MAC and event payload are filled in afterwards through their setters.
 */
package blocking;

import com.zenlafen.plume.data.model.entity.SecurityEvent;
import com.zenlafen.plume.data.model.entity.SecurityEventData;
import com.zenlafen.plume.domain.entity.security.SecurityPolicyBlockType;

import java.util.Date;

/**
 * One blocked request of a security event: what kind of block, which event, the site and when,
 * with the device's MAC and the event's payload.
 */
public class BlockedRequest {
    private final SecurityPolicyBlockType blockType;
    private final SecurityEvent.EventType eventType;
    private final String siteName;
    private final Date date;
    /**
     * Stays null until setMac runs, so getMac returns null for a request whose device was never
     * set.
     */
    private String mac;
    /**
     * Null until setEventData runs; readers must handle a request built without its payload.
     */
    private SecurityEventData eventData;

    /**
     * Keeps the given Date object itself rather than a copy.
     */
    public BlockedRequest(SecurityPolicyBlockType blockType, SecurityEvent.EventType eventType, String siteName, Date date) {
        this.blockType = blockType;
        this.eventType = eventType;
        this.siteName = siteName;
        this.date = date;
    }

    public SecurityPolicyBlockType getBlockType() {
        return blockType;
    }

    public SecurityEvent.EventType getEventType() {
        return eventType;
    }

    public String getSiteName() {
        return siteName;
    }

    /**
     * Returns the held Date object, the same one passed to the constructor.
     */
    public Date getDate() {
        return date;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public SecurityEventData getEventData() {
        return eventData;
    }

    public void setEventData(SecurityEventData eventData) {
        this.eventData = eventData;
    }
}
