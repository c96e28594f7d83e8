/*
 * Sets up a fixed SmartThings alert card: its id is the class's simple name, its title and
 * description come from app string resources, and it has high priority and cannot be snoozed.
 */
package com.zenlafen.plume.notification.alert

import com.zenlafen.plume.PlumeApplication
import com.zenlafen.plume.domain.entity.alert.AlertCard
import com.zenlafen.plume.iguana.R

class SmartThingsAccountCard : AlertCard() {
	init {
		id = javaClass.simpleName
		title = PlumeApplication.instance.getString(R.string.smart_things_account_required)
		descriptionResource = PlumeApplication.instance
			.getString(R.string.get_the_full_power_of_samsung_iot_description)
		type = Type.SMART_THINGS
		priority = Priority.HIGH
		isSnoozable = false
	}
}
