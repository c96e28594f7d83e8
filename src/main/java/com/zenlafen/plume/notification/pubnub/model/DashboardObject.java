/*
 * Holds a dashboard message's download and upload values, trigger, status and timestamp. Gson maps
 * the JSON status strings "succeeded" and "failed" onto the two Status constants.
 */
package com.zenlafen.plume.notification.pubnub.model;

import com.google.gson.annotations.SerializedName;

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
		@SerializedName("succeeded")
		SUCCESS,
		@SerializedName("failed")
		FAILED
	}
}
