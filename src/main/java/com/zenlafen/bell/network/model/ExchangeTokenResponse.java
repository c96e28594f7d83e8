/*
 * Picks one account from the array, either by matching the session's account id without regard to
 * case or by taking the first entry whose plume reports valid. Both skip null entries and null
 * plume objects and return null when nothing matches.
 */
package com.zenlafen.bell.network.model;

import session.AccountSession;

public class ExchangeTokenResponse {

    public Account[] accounts;

    public Account findActiveAccount(AccountSession accountSession) {
        Account account = null;
        // accounts must be non-null here, since the loop reads its length.
        for( int i = 0; i < accounts.length; i++ ) {
            if (accounts[i] != null && accounts[i].plume != null && accounts[i].plume.accountId != null && accounts[i].plume.accountId.equalsIgnoreCase(accountSession.getAccountId())) {
                account = accounts[i];
                break;
            }
        }

        return account;
    }

    public Account takeFirstValidAccount() {
        Account account = null;
        for (int i = 0; i < accounts.length; i++) {
            if( accounts[i] != null && accounts[i].plume != null && accounts[i].plume.isValidAccount() ) {
                account = accounts[i];
                break;
            }
        }

        return account;
    }

}
