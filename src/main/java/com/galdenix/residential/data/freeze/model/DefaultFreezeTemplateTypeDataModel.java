/*
 * Four kinds of freeze template: custom, school nights, bed time and indefinite.
 */
package com.galdenix.residential.data.freeze.model;

public enum DefaultFreezeTemplateTypeDataModel {
    CUSTOM,
    SCHOOL_NIGHTS,
    BED_TIME,
    INDEFINITE
}
