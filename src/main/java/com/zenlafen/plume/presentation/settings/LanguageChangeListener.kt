/*
 * Passes the language name picked in the language dialog to
 * CustomerSupportFragment.changeLanguage, which stores it and restarts the app.
 */
package com.zenlafen.plume.presentation.settings

import zi0.LanguageDialog

internal class LanguageChangeListener(private val fragment: CustomerSupportFragment) :
    LanguageDialog.LanguageDialogListener {

    override fun onLanguageChosen(selectedLanguage: String) {
        fragment.changeLanguage(selectedLanguage)
    }

}
