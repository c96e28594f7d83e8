/*
 * Two Account arrays, TV and internet, either of which may be null.
 */
package com.zenlafen.bell.network.model;

public class BellSections {
    public Account[] tvAccounts;
    public Account[] internetAccounts;
}
