/*
 * Builds a phased pipeline that runs in five ordered phases, Before, State, Monitoring, Engine and
 * Receive, passed to PhasedPipeline in that order. The phases are static Phase objects created
 * once and shared by every instance. isEnabled reports the flag fixed at construction, and the
 * no-argument constructor sets it to false.
 */
package app.client.plugins;

import pipeline.Phase;
import pipeline.PhasedPipeline;

public final class ReceivePlugin extends PhasedPipeline<Object, io.ktor.client.request.a_2> {

    /**
     * Key holds an empty PhaseHolder instance with no state of its own.
     */
    public static final ReceivePlugin.PhaseHolder Key;
    public static final Phase beforePhase;
    public static final Phase statePhase;
    public static final Phase monitoringPhase;
    public static final Phase enginePhase;
    public static final Phase receivePhase;
    public final boolean enabled;

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    public ReceivePlugin(boolean enabled) {
        // The static block has already run when any constructor executes, so these phase fields
        // are non-null here.
        super(beforePhase, statePhase, monitoringPhase, enginePhase, receivePhase);
        this.enabled = enabled;
    }

    public ReceivePlugin() {
        this(false);
    }

    public final static class PhaseHolder {
    }

    static {
        Key = new ReceivePlugin.PhaseHolder();
        beforePhase = new Phase("Before");
        statePhase = new Phase("State");
        monitoringPhase = new Phase("Monitoring");
        enginePhase = new Phase("Engine");
        receivePhase = new Phase("Receive");
    }


}
