/*
 * Builds a phased pipeline that runs in five ordered phases, Before, State, Transform, Render and
 * Send, passed to PhasedPipeline in that order. The phases are static Phase objects created once,
 * so every instance shares the same phase identities. isEnabled reports a flag fixed at
 * construction, which the no-argument constructor sets to false.
 */
package app.client.plugins;

import pipeline.Phase;
import pipeline.PhasedPipeline;

public final class BeforeSendPlugin extends PhasedPipeline<Object, io.ktor.client.request.a_2> {

    /**
     * Key holds an empty PhaseHolder instance with no state of its own.
     */
    public static final BeforeSendPlugin.PhaseHolder Key;
    public static final Phase beforePhase;
    public static final Phase statePhase;
    public static final Phase transformPhase;
    public static final Phase renderPhase;
    public static final Phase sendPhase;
    public final boolean enabled;

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    public BeforeSendPlugin(boolean enabled) {
        // Class initialization finishes before any constructor runs, so the static phase fields
        // passed here are already set.
        super(beforePhase, statePhase, transformPhase, renderPhase, sendPhase);
        this.enabled = enabled;
    }

    public BeforeSendPlugin() {
        this(false);
    }

    public final static class PhaseHolder {
    }

    static {
        Key = new BeforeSendPlugin.PhaseHolder();
        beforePhase = new Phase("Before");
        statePhase = new Phase("State");
        transformPhase = new Phase("Transform");
        renderPhase = new Phase("Render");
        sendPhase = new Phase("Send");
    }


}
