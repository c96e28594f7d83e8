/*
 * Models a network security policy that is read through Gson, parceled by
 * SecurityPolicy$$Parcelable, and given helpers over its content list and host addresses. The
 * content list of SecurityOption values holds both the single content-limit level and the
 * ad-blocking flag. getLimitAccessOption, getAdBlocking, setAdBlocking and setLimitAccessOption
 * therefore all read or rebuild that one list. Other helpers turn host address data into the lists
 * and checks used by the presentation package. BlockType and SecurityOption attach drawable and
 * string resources to each category.
 */
package com.zenlafen.plume.data.model.entity;

import static com.zenlafen.plume.data.model.entity.SecurityPolicy.SecurityOption.ADULT;
import static com.zenlafen.plume.data.model.entity.SecurityPolicy.SecurityOption.AD_BLOCKING;
import static com.zenlafen.plume.data.model.entity.SecurityPolicy.SecurityOption.KIDS;
import static com.zenlafen.plume.data.model.entity.SecurityPolicy.SecurityOption.NO_LIMIT;
import static com.zenlafen.plume.data.model.entity.SecurityPolicy.SecurityOption.TEENAGERS;

import com.zenlafen.plume.data.model.security.HostAddress;
import com.zenlafen.plume.data.model.security.HostAddresses;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.secureProtect.securityevents.blockedrequest.BlockedRequestsContract;
import com.zenlafen.plume.presentation.secureProtect.securityevents.blockedrequest.BlockedRequestsContract.BlockedRequest;

import com.google.gson.annotations.SerializedName;
import shared.common.core.util.DateUtils;
import shared.common.core.util.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SecurityPolicy {

    /**
     * Gson fills this from the JSON key websites.
     */
    @SerializedName("websites")
    public HostAddresses hostAddresses;
    public boolean secureAndProtect;
    public boolean iotProtect;

    public Quarantine quarantine;
    public List<SecurityOption> content;
    public AppliesToAllDevices appliesToAllDevices;

    public List<AnomalyListItem> anomalyBlacklist;
    public List<AnomalyListItem> anomalyWhitelist;

    /**
     * Builds a new BlockedRequest for each autoBlocked entry; with no host addresses or no entries
     * it returns an empty list.
     */
    public List<BlockedRequest> getBlockedRequests() {
        List<BlockedRequest> blockedRequestList = new ArrayList<>();
        if (hostAddresses == null || ListUtils.isEmpty(hostAddresses.autoBlocked)) {
            return blockedRequestList;
        }
        for (DnsWebsite dnsWebsite : hostAddresses.autoBlocked) {
            BlockedRequest blockedRequest = new BlockedRequestsContract.BlockedRequest();
            blockedRequest.setDeviceId(dnsWebsite.mac);
            // Timestamps are rendered in this pattern with a literal Z suffix.
            blockedRequest.setTimeStamp(DateUtils.formatDate(dnsWebsite.reportedAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            blockedRequest.setSiteName(dnsWebsite.topLevelDnsAddress);
            blockedRequest.setBlockType(dnsWebsite.getBlockType());
            blockedRequest.setDnsWebsite(dnsWebsite);
            blockedRequestList.add(blockedRequest);
        }
        return blockedRequestList;
    }

    /**
     * Returns the live blacklist when it has entries and a new empty list otherwise, so changes to
     * the result reach the policy only in the first case.
     */
    public List<String> getBlockedWebsites() {
        List<String> blockedWebsites = new ArrayList<>();
        if (hostAddresses == null || ListUtils.isEmpty(hostAddresses.blacklist)) {
            return blockedWebsites;
        }
        return hostAddresses.blacklist;
    }

    /**
     * Same shape as getBlockedWebsites, over whitelist rather than the whitelisted host entries.
     */
    public List<String> getApprovedWebsites() {
        List<String> approvedWebsites = new ArrayList<>();
        if (hostAddresses == null || ListUtils.isEmpty(hostAddresses.whitelist)) {
            return approvedWebsites;
        }
        return hostAddresses.whitelist;
    }

    /**
     * Checks in fixed priority: KIDS, then TEENAGERS, then ADULT. For example, content [ADULT,
     * KIDS] yields KIDS. ADOLESCENT and KIDS_AND_TEENAGERS are not checked, so a list holding only
     * those yields NO_LIMIT.
     */
    public SecurityOption getLimitAccessOption() {
        if (ListUtils.isEmpty(SecurityPolicy.this.content)) {
            return NO_LIMIT;
        }
        if (SecurityPolicy.this.content.contains(KIDS)) {
            return KIDS;
        }
        if (SecurityPolicy.this.content.contains(TEENAGERS)) {
            return TEENAGERS;
        }
        if (SecurityPolicy.this.content.contains(ADULT)) {
            return ADULT;
        }

        return NO_LIMIT;
    }

    public boolean getAdBlocking() {
        return !ListUtils.isEmpty(SecurityPolicy.this.content) && SecurityPolicy.this.content.contains(AD_BLOCKING);
    }

    /**
     * Creates the content list when it is null, so it is non-null afterwards even when ad blocking
     * is turned off.
     */
    public void setAdBlocking(boolean secured) {
        if (content == null) {
            content = new ArrayList<>();
        }
        if (secured) {
            // The contains check keeps AD_BLOCKING from being added twice.
            if (!content.contains(AD_BLOCKING)) {
                content.add(AD_BLOCKING);
            }
        } else {
            if (SecurityPolicy.this.getAdBlocking()) {
                content.remove(AD_BLOCKING);
            }
        }
    }

    /**
     * Compares each whitelisted entry's value with Objects.equals, so a null search matches an
     * entry whose value is null.
     */
    public boolean containsDnsOnWhiteList(String searchedDns) {
        if (hostAddresses == null || ListUtils.isEmpty(hostAddresses.whitelisted)) {
            return false;
        }

        for (HostAddress hostAddress : hostAddresses.whitelisted) {
            if (Objects.equals(hostAddress.getValue(), searchedDns)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Mirror of containsDnsOnWhiteList over the blacklisted entries.
     */
    public boolean containsDnsOnBlackList(String searchedDns) {
        if (hostAddresses == null || ListUtils.isEmpty(hostAddresses.blacklisted)) {
            return false;
        }

        for (HostAddress hostAddress : hostAddresses.blacklisted) {
            if (Objects.equals(hostAddress.getValue(), searchedDns)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Replaces content with at most two entries: AD_BLOCKING if it was on, plus the given level.
     * For example, [AD_BLOCKING, ADULT, SECURE_AND_PROTECT] set to TEENAGERS becomes [AD_BLOCKING,
     * TEENAGERS]. NO_LIMIT leaves only the ad-blocking entry, and null adds a null element because
     * null differs from NO_LIMIT.
     */
    public void setLimitAccessOption(SecurityOption accessOption) {
        List<SecurityOption> options = new ArrayList<>();
        if (getAdBlocking()) {
            options.add(AD_BLOCKING);
        }
        if (accessOption != NO_LIMIT) {
            options.add(accessOption);
        }
        SecurityPolicy.this.content = options;
    }

    /**
     * Groups filtering categories with a pair of drawable resources; NONE, ALL and UNKNOWN carry 0
     * for both.
     */
    public enum BlockType {
        NONE(0, 0),
        SECURITY(R.drawable.icon_eh_online_protection_dark, R.drawable.icon_eh_online_protection),
        ADS(R.drawable.icon_eh_adblock_dark, R.drawable.icon_eh_adblock),
        CONTENT(R.drawable.icon_eh_content_access_dark, R.drawable.icon_eh_content_access),
        ALL(0,0),
        ANOMALY_DETECTED(R.drawable.icon_eh_iot_protection_dark,R.drawable.icon_eh_advanced_iot_protection),
        UNKNOWN(0,0);

        public int dotImageRes;
        public int mainImageRes;

        /**
         * Arguments run main then dot, the reverse of the field declarations above.
         */
        BlockType(int mainImageRes, int dotImageRes) {
            this.mainImageRes = mainImageRes;
            this.dotImageRes = dotImageRes;
        }

        @Override
        public String toString() {
            // Yields comma-separated category keys; NONE, ALL and UNKNOWN all fall to the default
            // list that names every category.
            switch (this) {

                case SECURITY:
                    return "secureAndProtect,secureAndProtect.inboundIpBlocked,secureAndProtect.outboundIpBlocked";
                case ADS:
                    return "adBlocking";
                case CONTENT:
                    return "kids,adultAndSensitive,teenagers";

                case ANOMALY_DETECTED:
                    return "IoTProtect.blacklistedAnomaly,IoTProtect.whitelistedAnomaly,IoTProtect.rolledbackAnomaly";

                case ALL:
                case UNKNOWN:
                default:
                    return "IoTProtect.blacklistedAnomaly,IoTProtect.whitelistedAnomaly," +
                            "secureAndProtect,adBlocking,kids,adultAndSensitive,teenagers,IoTProtect.rolledbackAnomaly" +
                            ",secureAndProtect.inboundIpBlocked,secureAndProtect.outboundIpBlocked";


            }
        }
    }


    /**
     * Each option's SerializedName is the JSON string Gson uses; UNKNOWN and NO_LIMIT have none,
     * so Gson uses their constant names.
     */
    public enum SecurityOption {

        @SerializedName("adultAndSensitive")
        ADULT(R.string.no_adult_content, BlockType.CONTENT),
        @SerializedName("teenagers")
        TEENAGERS(R.string.teenager_friendly, BlockType.CONTENT),
        @SerializedName("adolescent")
        ADOLESCENT(R.string.teenager_friendly, BlockType.CONTENT),
        @SerializedName("kidsAndTeenagers")
        KIDS_AND_TEENAGERS(R.string.teenager_friendly, BlockType.CONTENT),
        @SerializedName("kids")
        KIDS(R.string.kid_appropriate, BlockType.CONTENT),
        @SerializedName("adBlocking")
        AD_BLOCKING(BlockType.ADS),
        @SerializedName("secureAndProtect")
        SECURE_AND_PROTECT(BlockType.SECURITY),
        UNKNOWN(BlockType.UNKNOWN),
        @SerializedName("anomaly")
        ANOMALY_DETECTED(BlockType.ANOMALY_DETECTED),
        NO_LIMIT(R.string.no_limits, BlockType.NONE);

        /**
         * Zero for options built without a string resource, such as AD_BLOCKING and UNKNOWN.
         */
        public final int stringRes;
        public final BlockType blockType;

        SecurityOption() {
            stringRes = 0;
            blockType = BlockType.NONE;
        }

        SecurityOption(BlockType blockType) {
            this.stringRes = 0;
            this.blockType = blockType;
        }

        SecurityOption(int stringRes, BlockType blockType) {
            this.stringRes = stringRes;
            this.blockType = blockType;
        }

        public BlockType getBlockType() {
            return blockType;
        }

        public int getStringRes() {
            return stringRes;
        }

    }

}
