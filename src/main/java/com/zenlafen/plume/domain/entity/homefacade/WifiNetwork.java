/*
 * Plain data holder for one Wi-Fi network's fields, with a single helper that checks whether its
 * encryption string names WPA.
 */
package com.zenlafen.plume.domain.entity.homefacade;

import com.zenlafen.plume.domain.entity.device.Password;

import java.util.ArrayList;

public class WifiNetwork {
    public String createdAt;
    public String customerId;
    public String encryption;
    public String locationId;
    public ArrayList<Password> keys;
    public boolean privateMode;
    public String id;
    public String encryptionKey;
    public String ssid;
    public String updatedAt;

    public boolean isWPASecurity() {
        // The match is a case-insensitive substring test, so a value such as "wpa2-psk" counts,
        // and a null encryption gives false.
        return encryption != null && encryption.toUpperCase().contains("WPA");
    }
}
