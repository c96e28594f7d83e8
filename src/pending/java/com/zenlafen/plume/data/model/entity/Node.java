/*
 * Holds one network node as Gson parses it from JSON and as the Node$$Parcelable wrapper copies it
 * through its fields and accessors. Model and BackhaulType map JSON strings to constants through
 * SerializedName, and Model also carries a string resource id for display. Derived getters add
 * defaults and status: getModel falls back to POD, getName prefers the nickname, and isConnected
 * feeds both isGateway and the list icon. Equality and hashing use only id, while ordering uses
 * the display name.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.alert.Alert;

import com.zenlafen.plume.iguana.R;

import com.google.gson.annotations.SerializedName;
import common.util.ListUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Node implements Comparable<Node> {
    /**
     * Each constant accepts its main JSON value plus any listed alternate. For example, "PP203X"
     * and "PP213X" both parse to SUPER_POD, and "ET-WV525" and "ET-WV535" both parse to
     * SMART_THINGS_HUB.
     */
    public enum Model {
        @SerializedName(value = "PP203X", alternate = {"PP213X"})
        SUPER_POD(R.string.superpod_display_name),
        @SerializedName(value = "ET-WV525", alternate = {"ET-WV535"})
        SMART_THINGS_HUB(R.string.smarthings_hub_display_name),
        @SerializedName("HH3000")
        HH3K(R.string.hh3k_display_name),
        @SerializedName("HH2000")
        HH2K(R.string.hh2k_display_name),
        @SerializedName("Plume Pod v1.0")
        POD(R.string.pod_display_name);

        /**
         * An Android string resource id, not text; it must be resolved through resources before
         * display.
         */
        public int displayName;

        Model(int stringResId) {
            this.displayName = stringResId;
        }

        public int getDisplayName() {
            return displayName;
        }
    }

    /**
     * JSON "ethernet" and "wifi" parse to these constants, while the parcel wrapper stores the
     * constant names ETHERNET and WIFI instead.
     */
    public enum BackhaulType {
        @SerializedName("ethernet")
        ETHERNET,
        @SerializedName("wifi")
        WIFI
    }

    /**
     * Boxed so that an absent JSON value stays null; the parcel wrapper writes a marker to carry
     * that null across.
     */
    @SerializedName(value = "2gChannel")
    public Integer channel2g;

    @SerializedName(value = "5gChannel")
    public Integer channel5g;

    public String radioMac50L;

    public String radioMac50U;

    public Model model;
    public String defaultName;
    public String nickname;

    public String ip;
    public String id;
    public String mac;

    public String ethernet1Mac;
    public String radioMac24;
    public String radioMac50;

    public String platformVersion;
    public String firmwareVersion;

    public Health health;

    public double connectedDeviceCount;
    public String channel;

    /**
     * When this holds no entries on a connected node, isGateway reports true.
     */
    public ArrayList<LeafToRoot> leafToRoot;

    public boolean residentialGateway;

    public BackhaulType backhaulType;

    public ArrayList<Alert> alerts;

    public Date claimedAt;
    public SummaryResponse.ConnectionState connectionState;
    public Date connectionStateChangeAt;

    public List<UserDevice> devices;
    public String wanIp;

    public ArrayList<Alert> getAlerts() {
        return alerts;
    }

    public BackhaulType getBackhaulType() {
        return backhaulType;
    }

    public String getChannel() {
        return channel;
    }

    public Integer getChannel2g() {
        return channel2g;
    }

    public Integer getChannel5g() {
        return channel5g;
    }

    public Date getClaimedAt() {
        return claimedAt;
    }

    public double getConnectedDeviceCount() {
        return connectedDeviceCount;
    }

    public SummaryResponse.ConnectionState getConnectionState() {
        return connectionState;
    }

    public Date getConnectionStateChangeAt() {
        return connectionStateChangeAt;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public List<UserDevice> getDevices() {
        return devices;
    }

    public String getEthernet1Mac() {
        return ethernet1Mac;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public Health getHealth() {
        return health;
    }

    public String getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public ArrayList<LeafToRoot> getLeafToRoot() {
        return leafToRoot;
    }

    public String getMac() {
        return mac;
    }

    /**
     * A null model reports as POD. Code that needs to know whether a model was really set must
     * read the field directly, as the parcel wrapper does.
     */
    public Model getModel() {
        return model == null ? Model.POD : model;
    }

    /**
     * A non-null nickname wins even when empty: a nickname of "" with a defaultName of "Pod A"
     * yields "". When both are null, the result is null.
     */
    public String getName() {
        return nickname == null ? defaultName : nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    /**
     * Any state other than CONNECTED, null included, selects the exclamation icon.
     */
    public int getPodIconForListResource() {
        int res;
        if (isConnected()) {
            res = R.drawable.ic_icon_dot_check;
        } else {
            res = R.drawable.ic_icon_exclamation;
        }

        return res;
    }

    public String getRadioMac24() {
        return radioMac24;
    }

    public String getRadioMac50() {
        return radioMac50;
    }

    public String getRadioMac50L() {
        return radioMac50L;
    }

    public String getRadioMac50U() {
        return radioMac50U;
    }

    public String getWanIp() {
        return wanIp;
    }

    /**
     * Two nodes are equal when their ids compare equal, whatever their other fields. Both ids must
     * be non-null, or a NullPointerException follows. hashCode has the same requirement, so the
     * two stay consistent.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Node
            && ((Node) obj).id.compareTo(id) == 0;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Reference comparison suffices for enum constants, and a null state counts as not connected.
     */
    public boolean isConnected() {
        return this.connectionState == SummaryResponse.ConnectionState.CONNECTED;
    }

    /**
     * Requires a connected node with no leafToRoot entries as judged by ListUtils.isEmpty, so a
     * disconnected node is never a gateway.
     */
    public boolean isGateway() {
        return isConnected() && ListUtils.isEmpty(leafToRoot);
    }

    public boolean isResidentialGateway() {
        return residentialGateway;
    }

    public void setAlerts(ArrayList<Alert> alerts) {
        this.alerts = alerts;
    }

    public void setBackhaulType(BackhaulType backhaulType) {
        this.backhaulType = backhaulType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannel2g(Integer channel2g) {
        this.channel2g = channel2g;
    }

    public void setChannel5g(Integer channel5g) {
        this.channel5g = channel5g;
    }

    public void setClaimedAt(Date claimedAt) {
        this.claimedAt = claimedAt;
    }

    public void setConnectedDeviceCount(double connectedDeviceCount) {
        this.connectedDeviceCount = connectedDeviceCount;
    }

    public void setConnectionState(SummaryResponse.ConnectionState connectionState) {
        this.connectionState = connectionState;
    }

    public void setConnectionStateChangeAt(Date connectionStateChangeAt) {
        this.connectionStateChangeAt = connectionStateChangeAt;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public void setDevices(List<UserDevice> devices) {
        this.devices = devices;
    }

    public void setEthernet1Mac(String ethernet1Mac) {
        this.ethernet1Mac = ethernet1Mac;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setHealth(Health health) {
        this.health = health;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLeafToRoot(ArrayList<LeafToRoot> leafToRoot) {
        this.leafToRoot = leafToRoot;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public void setRadioMac24(String radioMac24) {
        this.radioMac24 = radioMac24;
    }

    public void setRadioMac50(String radioMac50) {
        this.radioMac50 = radioMac50;
    }

    public void setRadioMac50L(String radioMac50L) {
        this.radioMac50L = radioMac50L;
    }

    public void setRadioMac50U(String radioMac50U) {
        this.radioMac50U = radioMac50U;
    }

    public void setResidentialGateway(boolean residentialGateway) {
        this.residentialGateway = residentialGateway;
    }

    public void setWanIp(String wanIp) {
        this.wanIp = wanIp;
    }

    /**
     * Orders nodes by getName using String.compareTo, which is case sensitive. Two nodes with the
     * same name compare as 0 even when equals says they differ, and a null name on either side
     * throws.
     */
    @Override
    public int compareTo(Node node) {
        return getName().compareTo(node.getName());
    }

    public static Alert getPoorConnectionAlert(Node node) {
        return null;
    }
}
