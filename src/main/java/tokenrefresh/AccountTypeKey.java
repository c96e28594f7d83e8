/*
 * Preference key for a LoginAccountTypeDataModel named account_type, built with null as its second
 * argument and shared via instance.
 */
package tokenrefresh;

import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel;

public final class AccountTypeKey extends preferences.PreferenceKey<LoginAccountTypeDataModel> {

    public static final AccountTypeKey instance = new AccountTypeKey();

    public AccountTypeKey() {
        super("account_type", null);
    }

}
