package com.zenlafen.plume.data.model.entity;

import json.JsonName;

import java.util.Date;

public class Alert {

    public Date alertChangedAt;
    public Date snoozeUntil;
    public boolean snoozed;
    public State state;
    public Type type;

    public Date getAlertChangedAt() {
        return alertChangedAt;
    }

    public Date getSnoozeUntil() {
        return snoozeUntil;
    }

    public State getState() {
        return state;
    }

    public Type getType() {
        return type;
    }

    public boolean isSnoozed() {
        return snoozed;
    }

    public void setAlertChangedAt(Date alertChangedAt) {
        this.alertChangedAt = alertChangedAt;
    }

    public void setSnoozeUntil(Date snoozeUntil) {
        this.snoozeUntil = snoozeUntil;
    }

    public void setSnoozed(boolean snoozed) {
        this.snoozed = snoozed;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public enum Type {
        @JsonName("poorHealth") POOR_HEALTH("poorHealth");

        private String serializedName;

        Type(String serializedName) {
            this.serializedName = serializedName;
        }

        public String getSerializedName() {
            return serializedName;
        }
    }

    public enum State {
        @JsonName("snooze") SNOOZE,
        @JsonName("ignore") IGNORE,
        @JsonName("performanceAcceptable") PERFORMANCE_ACCEPTABLE,
        @JsonName("reset") RESET
    }

}
