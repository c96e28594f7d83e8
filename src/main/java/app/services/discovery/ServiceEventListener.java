/*
 * Receives callbacks when a discovered service is added, removed or resolved, each carrying the
 * ServiceEvent that describes it.
 */
package app.services.discovery;

import java.util.EventListener;

import javax.jmdnsservice.ServiceEvent;

public interface ServiceEventListener extends EventListener {

    void serviceAdded(ServiceEvent serviceEvent);

    void serviceRemoved(ServiceEvent serviceEvent);

    void serviceResolved(ServiceEvent serviceEvent);
}
