package com.zenlafen.plume.notification.alert;

import com.zenlafen.plume.domain.entity.alert.AlertCard;

/**
 * Alert card for a pod whose health is poor (too far from the others); the alert sheet fills in
 * the pod's id and name, the title and the description.
 */
public class NodeAlertCard extends AlertCard {

	public String nodeId;
	public String podName;

	public NodeAlertCard() {
		setId(NodeAlertCard.class.getSimpleName());
		setPriority(Priority.LOW);
		setType(Type.NODE);
	}

}
