/*
 * Three stateless intents a state card can send (dismiss, confirm and cancel), each a final
 * subclass with no fields that exposes one shared INSTANCE.
 */
package com.galdenix.outsidehomeprotection.ui.statecard;

public abstract class StateCardIntent implements uiintent.UiIntent {

    public static final class Dismiss extends StateCardIntent {
        public static final Dismiss INSTANCE = new Dismiss();
    }

    public static final class Confirm extends StateCardIntent {
        public static final Confirm INSTANCE = new Confirm();
    }

    public static final class Cancel extends StateCardIntent {
        public static final Cancel INSTANCE = new Cancel();
    }
}
