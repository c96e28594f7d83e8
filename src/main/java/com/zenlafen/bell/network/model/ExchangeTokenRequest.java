/*
 * Builds a request from a login response by copying its sections and validation token into a new
 * BellLoginResponse and keeping the token again as a field; ipAuto stays false unless the second
 * constructor sets it.
 */
package com.zenlafen.bell.network.model;

public class ExchangeTokenRequest {

    private BellLoginResponse b1;
    private String validationToken;
    private boolean ipAuto = false;

    public ExchangeTokenRequest(BellLoginResponse loginResponse) {
        // The new response gets no credentials, so that field stays null.
        this.b1 = new BellLoginResponse();
        this.b1.sections = loginResponse.sections;
        this.b1.validationToken = loginResponse.validationToken;
        this.validationToken = loginResponse.validationToken;
    }

    public ExchangeTokenRequest(BellLoginResponse loginResponse, boolean ipAuto) {
        this.ipAuto = ipAuto;
        this.b1 = new BellLoginResponse();
        this.b1.sections = loginResponse.sections;
        this.b1.validationToken = loginResponse.validationToken;
        this.validationToken = loginResponse.validationToken;
    }
}
