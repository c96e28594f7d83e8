/*
 * Holds one subscription record in public fields, which Subscription$$Parcelable copies field by
 * field in a fixed order.
 */
package com.zenlafen.plume.domain.entity.subscription;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Subscription {
    public static final int MONTHLY_TERM = 1;
    public static final int ANNUAL_TERM = 12;

    public String keyLocationid;
    public Date effectiveAt;
    public int term;
    public Date expiresAt;
    public Status status = null;
    public Subscription() {
    }

    public enum Status {
        /**
         * Gson reads and writes these lowercase names, while the parcel wrappers use the constant
         * names such as MUST_PURCHASE.
         */
        @SerializedName("membership")
        MEMBERSHIP,
        @SerializedName("mustPurchase")
        MUST_PURCHASE,
        @SerializedName("grandfathered")
        GRANDFATHERED,
        @SerializedName("lifetime")
        LIFETIME
    }
}
