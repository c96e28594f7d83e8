/*
 * Builds the high-priority, non-snoozable alert card of type ANOMALY_DETECTED, resolving its title
 * and description from string resources when it is constructed, with the device name and the fqdn
 * filled into the description. Both inputs stay readable through the getters.
 */
package com.zenlafen.plume.notification.alert;

import android.app.Application;

import app.AppComponentHolder;

import com.zenlafen.plume.domain.entity.alert.AlertCard;
import com.zenlafen.plume.domain.entity.device.DeviceUiModel;
import com.zenlafen.plume.iguana.R;

@SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
public class AnomalyDetectedCard extends AlertCard {
	private DeviceUiModel device;
	private String fqdn;

	public AnomalyDetectedCard(DeviceUiModel device, String fqdn) {
		this.device = device;
		this.fqdn = fqdn;

		// Every card of this class gets the same id, the simple class name.
		setId(AnomalyDetectedCard.class.getSimpleName());


		Application application = AppComponentHolder.InjectorHolder.getInstance();
		setTitle(application.getString(R.string.suspicious_activity_blocked));
		// device must be non-null, since its name is read here.
		String descriptionResource = application.getString(R.string.suspicious_activity_blocked_description, device.getName(), fqdn);
		setDescriptionResource(descriptionResource);
		setPriority(Priority.HIGH);
		setType(Type.ANOMALY_DETECTED);
		setSnoozable(false);
	}

	public DeviceUiModel getDevice() {
		return device;
	}

	public String getFqdn() {
		return fqdn;
	}
}
