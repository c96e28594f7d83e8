/*
 * Builds an AccountSession over private shared preferences and a Gson instance when the base
 * context is attached, wraps it in a Lambda, and passes each context through that Lambda's apply.
 * attachBaseContext must run before wrapContext or onConfigurationChanged, because both read
 * appComponent, which is null until then.
 */
package com.zenlafen.bell;

import android.content.Context;
import android.content.res.Configuration;

import app.AppComponentHolder;

import com.google.gson.Gson;
import com.zenlafen.plume.iguana.R;

import contextwrapper.Lambda;

import org.jetbrains.annotations.NotNull;

import session.AccountSession;

public class BellApplication extends AppComponentHolder {

    public Lambda appComponent;

    @Override
    public void attachBaseContext(Context base) {
        AccountSession accountSession = new AccountSession(
                base.getSharedPreferences(
                        base.getString(R.string.shared_prefs_key), Context.MODE_PRIVATE),
                new Gson());
        appComponent = new Lambda(accountSession);
        super.attachBaseContext(appComponent.apply(base));
    }

    @NotNull
    @Override
    public Context wrapContext(@NotNull Context base) {
        return appComponent.apply(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The context returned by apply is not kept here.
        appComponent.apply(this);
    }
}
