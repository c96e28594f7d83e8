/*
 * Tags service-change listeners through EventListener without requiring any callback methods.
 */
package app.services.discovery;

import java.util.EventListener;

public interface ServiceChangeMarker extends EventListener {
}
