package app.animation;

/**
 * Holds the animation hooks; only the trigger is used: it is told each time the animation fires.
 */
public final class AnimationProperties {

    private AnimationProperties() {
    }

    public interface Trigger {
        void onTriggered();
    }
}
