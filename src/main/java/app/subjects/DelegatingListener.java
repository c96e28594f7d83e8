/*
 * Adapts an animation trigger to a Callback by forwarding each onTriggered call to it.
 */
package app.subjects;

import app.animation.AnimationProperties;
import app.callback.Callback;

public final class DelegatingListener implements AnimationProperties.Trigger {
    public final Callback listener;

    public DelegatingListener(Callback listener) {
        this.listener = listener;
    }

    @Override // app.animation.AnimationProperties.Trigger
    public final void onTriggered() {
        Callback listener = this.listener;
        // With a null listener the trigger does nothing.
        if (listener != null) {
            listener.invoke();
        }
    }
}
