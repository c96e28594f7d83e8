package com.zenlafen.plume.notification.alert;

import com.zenlafen.plume.domain.entity.alert.AlertCard;

/**
 * Alert card for a device whose connection is poor; mac names the device whose alert the card
 * snoozes, ignores or resets.
 */
public class DeviceAlertCard extends AlertCard {

	public String mac;
	/** The device's name and icon, and the pod it is connected to. */
	public String deviceName;
	public String deviceIcon = "";
	public String podName;

	public DeviceAlertCard() {
		setId(DeviceAlertCard.class.getSimpleName());
		setPriority(Priority.LOW);
		setType(Type.DEVICE);
	}

}
