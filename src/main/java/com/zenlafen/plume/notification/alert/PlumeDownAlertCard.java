/*
 * Builds the high-priority, non-snoozable PLUME_DOWN alert card, taking its title and description
 * from string resources through the application instance. The parcel reader calls this same
 * constructor before overwriting the parceled fields.
 */
package com.zenlafen.plume.notification.alert;

import android.app.Application;

import app.AppComponentHolder;

import com.zenlafen.plume.domain.entity.alert.AlertCard;
import com.zenlafen.plume.iguana.R;

/**
 * Alert card for when a plume node becomes unreachable
 */
public class PlumeDownAlertCard extends AlertCard {

	public PlumeDownAlertCard() {
		setId(PlumeDownAlertCard.class.getSimpleName());

		Application application = AppComponentHolder.InjectorHolder.getInstance();
		setTitle(application.getString(R.string.plume_not_connected));
		String descriptionResource = application.getString(R.string.modem_unreachable);
		setDescriptionResource(descriptionResource);
		setPriority(Priority.HIGH);
		setType(Type.PLUME_DOWN);
		setSnoozable(false);
	}

}
