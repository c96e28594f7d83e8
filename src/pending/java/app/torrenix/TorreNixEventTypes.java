/*
 * Fixed read-only list of five security event types, in this order: malware, phishing, intrusion,
 * ad blocking and tracking.
 */
package app.torrenix;

import java.util.List;

import app.security.SecurityEventType;

import kotlin.collections.CollectionsKt;

public final class TorreNixEventTypes {
    public static final List<SecurityEventType> eventTypes = CollectionsKt.listOf(SecurityEventType.Malware.INSTANCE, SecurityEventType.Phishing.INSTANCE, SecurityEventType.Intrusion.INSTANCE, SecurityEventType.AdBlocking.INSTANCE, SecurityEventType.Tracking.INSTANCE);
}
