/*
 * Serializable request body for the auth call, carrying the chosen auth methods, the sections to
 * fetch, any credentials and an account type; the constants are the string values the Javadoc
 * lists for the two arrays.
 */
package com.zenlafen.bell.network.model;

import com.zenlafen.plume.login.AccountType;

import java.io.Serializable;

/**
 * authMethods: AUTH_CREDENTIALS, AUTH_IP_AUTO or AUTH_IP_MANUAL.
 *
 * sections: which info to fetch, SECTION_INTERNET_ACCOUNTS and/or SECTION_TV_ACCOUNTS.
 */
public class BellLoginRequest implements Serializable {

    public static final String AUTH_CREDENTIALS = "CREDENTIALS";
    public static final String AUTH_IP_AUTO = "IP_AUTO";
    public static final String AUTH_IP_MANUAL = "IP_MANUAL";

    public static final String SECTION_INTERNET_ACCOUNTS = "internetAccounts";
    public static final String SECTION_TV_ACCOUNTS = "tvAccounts";

    private String[] authMethods;
    private String[] sections;
    private BellCredentials[] credentials;
    /**
     * Unlike the other fields, accountType is public and can be changed after construction.
     */
    public AccountType accountType;

    public BellLoginRequest(String[] authMethods, String[] sections, BellCredentials[] credentials, AccountType accountType) {
        this.authMethods = authMethods;
        this.sections = sections;
        this.credentials = credentials;
        this.accountType = accountType;
    }
}
