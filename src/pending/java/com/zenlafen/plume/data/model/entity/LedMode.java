package com.zenlafen.plume.data.model.entity;

import ad.c_2;

/**
 * Holds a single Mode. The constructor stores whatever it is given, null included.
 */
public class LedMode {
    public enum Mode {
        @c_2("normal") NORMAL,
        @c_2("locate") LOCATE
    }

    public Mode mode;

    public LedMode(Mode mode) {
        this.mode = mode;
    }
}
