/*
 * Bundles a set of data as public fields: a summary, alerts, Wi-Fi network, persons, nodes,
 * devices, network status and more. Each field is paired with a string key constant. The two
 * helper methods read only the alerts field, never the top-level nodes or devices lists, and
 * report whether any listed entry carries a POOR_HEALTH alert. They treat null alerts, null lists
 * and null per-entry alert lists as having no alert.
 */
package com.zenlafen.plume.domain.entity.homefacade;

import com.zenlafen.plume.data.model.entity.Alerts;
import com.zenlafen.plume.data.model.entity.GeoIp;
import com.zenlafen.plume.data.model.entity.Optimization;
import com.zenlafen.plume.data.model.entity.UserDevice;
import com.zenlafen.plume.domain.entity.device.Device;
import com.zenlafen.plume.domain.entities.capabilities.Capabilities;
import com.zenlafen.plume.domain.entity.alert.Alert;
import com.zenlafen.plume.domain.entity.node.Node;
import com.zenlafen.plume.domain.entity.person.Person;
import com.zenlafen.plume.domain.entity.subscription.Subscription;
import com.zenlafen.plume.domain.entity.summary.SummaryResponse;

import java.util.List;

public class HomeFacade {

    /**
     * One key constant exists for each of the thirteen fields. No code in this class uses them.
     */
    public static final String SUMMARY = "summary";
    public static final String ALERTS = "alerts";
    public static final String WIFI_NETWORK = "wifiNetwork";
    public static final String PERSONS = "persons";
    public static final String NODES = "nodes";
    public static final String GEOIP = "geoip";
    public static final String DEVICES = "devices";
    public static final String OPTIMIZATION = "optimization";
    public static final String FORCE_GRAPH = "forceGraph";
    public static final String NETWORK_STATUS = "networkStatus";
    public static final String CAPABILITIES = "capabilities";
    public static final String SUBSCRIPTION = "subscription";
    public static final String FIRMWARE = "firmware";

    /**
     * Every field may be null. Nothing here initializes them, so callers must check before
     * dereferencing.
     */
    public SummaryResponse summary;
    public Alerts alerts;
    public WifiNetwork wifiNetwork;
    public List<Person> persons;
    public List<Node> nodes;
    public GeoIp geoIp;
    public List<Device> devices;
    public Optimization optimization;
    public ForceGraph forceGraph;
    public NetworkStatus networkStatus;
    public Subscription subscription;
    public FirmwareInfo firmware;
    public Capabilities capabilities;

    /**
     * Scans alerts.devices entry by entry and returns true at the first POOR_HEALTH alert, so
     * other alert types never count. For example, a device whose alert list holds three alerts,
     * the second of them POOR_HEALTH, returns true after two checks. No match, or any null level,
     * returns false.
     */
    public boolean hasDeviceAlert() {
        // check if any device has a poor health alert
        if (alerts != null && alerts.devices != null) {
            for (UserDevice device : alerts.devices) {
                if (device.alerts != null) {
                    for (Alert alert : device.alerts) {
                        if (alert.getType() == Alert.Type.POOR_HEALTH) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Performs the same scan as hasDeviceAlert, but over alerts.nodes, reading each node's alerts
     * through getAlerts(). The top-level nodes field is not consulted, so a poor-health node that
     * appears only there is not reported.
     */
    public boolean hasNodeAlert() {
        // check if any node has a poor health alert
        if (alerts != null && alerts.nodes != null) {
            for (Node node : alerts.nodes) {
                if (node.getAlerts() != null) {
                    for (Alert alert : node.getAlerts()) {
                        if (alert.getType() == Alert.Type.POOR_HEALTH) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
