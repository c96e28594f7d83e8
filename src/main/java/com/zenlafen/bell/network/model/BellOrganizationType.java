/*
 * Lists organizations, each with a numeric type, a logo drawable and a lowercase organization
 * string, and resolves either key back to a constant. Both lookups scan values() in declaration
 * order, return the first match and fall back to BELL when nothing matches.
 */
package com.zenlafen.bell.network.model;

import com.zenlafen.plume.iguana.R;

public enum BellOrganizationType {

    BELL(0, R.drawable.bell_logo, "bell"),
    BELL_ALIANT(1, R.drawable.bell_aliant_logo, "aliant"),
    UNKNOWN(2, R.drawable.bell_logo, "unknown");


    private int type;
    private int logo;
    private String organization;

    BellOrganizationType(int type, int logo, String organization){
        this.type = type;
        this.logo = logo;
        this.organization = organization;
    }

    public int getLogo() {
        return logo;
    }

    public String getOrganization() {
        return organization;
    }

    public static BellOrganizationType resolve(int type) {
        for (BellOrganizationType bellOrganizationType : BellOrganizationType.values()) {
            if (type == bellOrganizationType.type) {
                return bellOrganizationType;
            }
        }

        return BELL;
    }

    /**
     * A null organization matches nothing, because equals on each stored string returns false, so
     * it yields BELL.
     */
    public static BellOrganizationType resolveByOrganization(String organization) {
        for (BellOrganizationType bellOrganizationType : BellOrganizationType.values()) {
            if (bellOrganizationType.organization.equals(organization)) {
                return bellOrganizationType;
            }
        }

        return BELL;
    }

}
