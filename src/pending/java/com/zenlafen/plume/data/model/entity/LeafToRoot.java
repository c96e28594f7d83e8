/*
 * Describes one hop in a path from a leaf node to the root. It has helpers that trim the radio
 * label and choose a node icon.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.iguana.R;

import com.zenlafen.plume.preferences.DisplayPreferences;

import java.io.Serializable;

public class LeafToRoot implements Serializable {
    public String id;

    public int channel;

    public String radio;

    public String nickname; // name of node (leaf or root)

    public String parentId; // parent

    /**
     * Returns radio unchanged when it is null or ends in "G". Otherwise it drops the last
     * character, for example "5GX" becomes "5G".
     */
    public String getCorrectRadioFormat() {
        if(radio == null || radio.endsWith("G")) {
            return radio;
        } else {
            return radio.substring(0, radio.length()-1);
        }
    }

    /**
     * A null parentId marks the root and selects the first icon of the pair. displayPreferences,
     * which must be non-null, chooses which pair applies.
     */
    public int getNodeDrawable(DisplayPreferences displayPreferences) {
        if (displayPreferences.isSamsung()) {
            return parentId == null ? R.drawable.icon_path_samsung_hub_king : R.drawable.icon_path_samsung_hub;
        } else {
            return parentId == null ? R.drawable.king_pod_icon : R.drawable.pod_empty_icon;
        }
    }
}
