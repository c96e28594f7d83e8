package com.zenlafen.plume.data.model.entity

/**
 * The payload of an IoT anomaly that the user allowed; like the base payload it blocks nothing.
 */
class AnomalyWhiteListedSecurityEventData : SecurityEventData()
