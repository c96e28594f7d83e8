package com.zenlafen.plume.notification.pubnub.model;

import ad.c_2;

/**
 * json object returned in a pubnub message
 */
@SuppressWarnings({"unused", "CanBeFinal", "FieldCanBeLocal"})
public class DashboardObject {
	public float download;
	public float upload;
	public String trigger;
	public Status status;
	public long timestamp;

	public enum Status {
		@c_2("succeeded")
		SUCCESS,
		@c_2("failed")
		FAILED
	}
}
