/*
 * Builds a low-priority, non-snoozable card with the RATING type and view type, whose title is
 * formatted with the app name from injected partner preferences.
 */
package com.zenlafen.plume.notification.alert;

import app.AppComponentHolder;

import com.zenlafen.plume.domain.entity.alert.AlertCard;
import com.zenlafen.plume.iguana.R;

import partner.PartnerPrefs;

public class RateThisAppCard extends AlertCard {

	public PartnerPrefs partnerPrefs;

	public RateThisAppCard() {
		AppComponentHolder app = AppComponentHolder.InjectorHolder.getInstance();
		// Injection has to come first: partnerPrefs stays null until it runs, and the title below
		// reads it.
		app.getAppComponent().inject(this);

		setId(RateThisAppCard.class.getSimpleName());
		setTitle(app.getString(R.string.how_do_you_rate_plume, partnerPrefs.getAppName()));
		setDescriptionResource(app.getString(R.string.multipass_ftux_card_description));
		setPriority(Priority.LOW);
		setType(Type.RATING);
		setViewType(ViewType.RATING);
		setSnoozable(false);
	}

}
