/*
 * Login result holding credentials, account sections and a validation token, all as public fields.
 */
package com.zenlafen.bell.network.model;

public class BellLoginResponse {

    public BellCredentials[] credentials;
    public BellSections sections;
    public String validationToken;
}
