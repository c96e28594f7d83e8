/*
 * A serializable score-and-status pair. Its Status enum maps each JSON status string, through
 * Gson's SerializedName, to four display resources: a health label, a signal label, a text color
 * and a background color. POOR has its own text and outline colors, and NOT_CONNECTED alone uses a
 * transparent background.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.iguana.R;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Health implements Serializable {

    public float score;

    public Status status;

    public enum Status {
        @SerializedName("excellent")
        EXCELLENT(R.string.excellent_health, R.string.excellent_signal, R.color.excellent, R.color.excellent),
        @SerializedName("good")
        GOOD(R.string.good_health, R.string.good_signal, R.color.excellent, R.color.excellent),
        @SerializedName("fair")
        FAIR(R.string.fair_health, R.string.fair_signal, R.color.text_secondary, R.color.text_secondary),
        @SerializedName("poor")
        POOR(R.string.poor_health, R.string.poor_signal, R.color.poor_signal_text_color, R.color.poor_signal_outline_color),
        /**
         * CALCULATING, NOT_CONNECTED and UNKNOWN use one string for both the health label and the
         * signal label.
         */
        @SerializedName("calculating")
        CALCULATING(R.string.calculating_health, R.string.calculating_health, R.color.text_secondary, R.color.text_secondary),
        @SerializedName("not_connected")
        NOT_CONNECTED(R.string.offline, R.string.offline, R.color.text_secondary,  android.R.color.transparent),
        @SerializedName("unknown")
        UNKNOWN(R.string.unknown, R.string.unknown, R.color.text_secondary, R.color.text_secondary),
        ;

        public final int string;

        /**
         * Unlike the other three resource fields, signalString is not final, so code outside the
         * enum can reassign it.
         */
        public int signalString;

        public final int color;

        public final int background;

        /**
         * The arguments are, in order, label, signal label, text color, background. Swapping the
         * last two would change only POOR and NOT_CONNECTED, because every other constant passes
         * the same color twice.
         */
        Status(int string, int signalString, int color, int background) {
            this.string = string;
            this.signalString = signalString;
            this.color = color;
            this.background = background;
        }
    }
}
