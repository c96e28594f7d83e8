/*
 * Records one node's firmware update progress as parsed from JSON. State maps each status string
 * to up to four Android resource ids used for display. getUpdatedCount tallies how many entries in
 * a list reached the updated state.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.iguana.R;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NodeFwInfo {
    /**
     * The four resource ids are the status text, the description text, the node indicator drawable
     * and the line drawable, and 0 means that element has none. DOWNLOADED reuses the DOWNLOADING
     * resources, and AWAITING_REBOOT reuses the REBOOTING ones.
     */
    public enum State {
        @SerializedName("idle")
        IDLE(0, 0, 0, 0),
        @SerializedName("downloading")
        DOWNLOADING(R.string.downloading, 0, R.drawable.firmware_update_download, R.drawable.downloading_line),
        @SerializedName("downloaded")
        DOWNLOADED(R.string.downloading, 0, R.drawable.firmware_update_download, R.drawable.downloading_line),
        @SerializedName("updating")
        UPDATING(R.string.updating, 0 , R.drawable.firmware_update_updating, R.drawable.updating_line),
        @SerializedName("awaitingReboot")
        AWAITING_REBOOT(R.string.rebooting, 0, R.drawable.firmware_update_reboot, R.drawable.rebooting_line),
        @SerializedName("rebooting")
        REBOOTING(R.string.rebooting, 0, R.drawable.firmware_update_reboot, R.drawable.rebooting_line),
        @SerializedName("updated")
        UPDATED(R.string.complete, 0, R.drawable.onboarding_check, R.drawable.excellent_line),
        @SerializedName("failed")
        FAILED(R.string.pod_update_failed, R.string.firmware_update_failed, R.drawable.firmware_update_reboot, 0),
        @SerializedName("skipped")
        SKIPPED(0, 0, 0, 0),
        @SerializedName("completed")
        COMPLETED(0, 0, 0, 0);

        public int statusRes;
        public int descriptionRes;
        public int podIndicator;
        public int lineIndicator;

        State(int statusRes, int descriptionRes, int podIndicator, int lineIndicator) {
            this.statusRes = statusRes;
            this.descriptionRes = descriptionRes;
            this.podIndicator = podIndicator;
            this.lineIndicator = lineIndicator;
        }
    }

    public String nodeId;
    public NodeFwInfo.State state;
    public String firmware;

    /**
     * Counts only UPDATED, so COMPLETED and SKIPPED entries are not included. An empty list gives
     * 0, while a null list or a null element throws NullPointerException.
     */
    public static int getUpdatedCount(List<NodeFwInfo> infoList) {
        int updated = 0;
        for(NodeFwInfo info : infoList) {
            if (info.state == NodeFwInfo.State.UPDATED) {
                updated++;
            }
        }

        return updated;
    }
}
