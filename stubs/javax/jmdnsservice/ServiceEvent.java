// Stand-in for the DNS service discovery library's event (no registry serves this package): a service seen on the network.
package javax.jmdnsservice;

import java.util.EventObject;

/** A service added, removed or resolved on the local network: its type and its name. */
public class ServiceEvent extends EventObject {
    private final String type;
    private final String name;

    public ServiceEvent(Object source, String type, String name) {
        super(source);
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
