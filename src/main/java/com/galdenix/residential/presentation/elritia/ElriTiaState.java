/*
 * A dialog-command state type whose only variant, Loading, is a field-less singleton.
 */
package com.galdenix.residential.presentation.elritia;

public abstract class ElriTiaState extends presentation.DialogCommand {
    public static final class Loading extends ElriTiaState {
        public static final Loading INSTANCE = new Loading();
    }
}
