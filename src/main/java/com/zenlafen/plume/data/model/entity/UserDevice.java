package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.alert.Alert;

import java.util.List;

/**
 * A device of the location as the home facade lists it, with its alerts.
 */
public class UserDevice {
    public List<Alert> alerts;
}
