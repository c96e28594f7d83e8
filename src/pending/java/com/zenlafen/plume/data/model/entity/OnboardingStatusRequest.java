/*
 * Carries an onboarding checkpoint report, filling in the OS name and the device's Android release
 * string when the object is created.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Build;

public class OnboardingStatusRequest {
    public String appOs = "Android";
    public String osVersion = Build.VERSION.RELEASE;
    public SummaryResponse.OnboardingStatus checkpoint;
    /**
     * Left null by the one-argument constructor.
     */
    public Integer podsSeenByBle;

    public OnboardingStatusRequest(SummaryResponse.OnboardingStatus checkpoint) {
        this.checkpoint = checkpoint;
    }

    public OnboardingStatusRequest(SummaryResponse.OnboardingStatus checkpoint, int podsSeenByBle) {
        this.checkpoint = checkpoint;
        this.podsSeenByBle = podsSeenByBle;
    }
}
