/*
 * Two login organizations, each storing its fixed lowercase alias string in the public alias
 * field.
 */
package com.galdenix.partner.bell.data.authentication.model;

public enum BellLoginOrganizationsApiModel {

    BELL("bell"),
    BELL_ALIANT("aliant");

    public final String alias;

    private BellLoginOrganizationsApiModel(String str) {
        alias = str;
    }
}
