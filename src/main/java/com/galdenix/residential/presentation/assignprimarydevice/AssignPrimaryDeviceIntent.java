/*
 * Presentation destinations for the assign-primary-device screen; the only variant, Dismiss, is a
 * field-less singleton reached through INSTANCE.
 */
package com.galdenix.residential.presentation.assignprimarydevice;

import presentation.PresentationDestination;

public abstract class AssignPrimaryDeviceIntent implements PresentationDestination {

    public static final class Dismiss extends AssignPrimaryDeviceIntent {
        public static final Dismiss INSTANCE = new Dismiss();
    }
}
