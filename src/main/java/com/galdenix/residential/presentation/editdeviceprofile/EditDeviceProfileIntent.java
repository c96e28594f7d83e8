/*
 * Presentation destination for editing a device profile, with a single field-less Dismiss variant
 * shared through INSTANCE.
 */
package com.galdenix.residential.presentation.editdeviceprofile;

import presentation.PresentationDestination;

public abstract class EditDeviceProfileIntent implements PresentationDestination {

    public static final class Dismiss extends EditDeviceProfileIntent {
        public static final Dismiss INSTANCE = new Dismiss();
    }
}
