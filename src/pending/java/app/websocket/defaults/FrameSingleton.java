/*
 * Stateless Marker implementation shared through its single INSTANCE.
 */
package app.websocket.defaults;

import app.markers.Marker;

public final class FrameSingleton implements Marker {
    public static final FrameSingleton INSTANCE = new FrameSingleton();
}
