/*
 * Websocket frame type that adds a close code and a message to the base frame data.
 */
package app.websocket;

import com.mixpanel.android.java_websocket.framing.Framedata;

public interface CloseFrame extends Framedata {
    int getCloseCode();

    String getMessage();
}
