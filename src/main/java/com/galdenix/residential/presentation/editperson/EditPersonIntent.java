/*
 * Presentation destination for editing a person; its only variant is the field-less Dismiss
 * singleton.
 */
package com.galdenix.residential.presentation.editperson;

import presentation.PresentationDestination;

public abstract class EditPersonIntent implements PresentationDestination {

    public static final class Dismiss extends EditPersonIntent {
        public static final Dismiss INSTANCE = new Dismiss();
    }
}
