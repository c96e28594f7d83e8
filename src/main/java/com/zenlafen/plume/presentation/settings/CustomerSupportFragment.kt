/*
 * Shows the support screen: a toolbar with back navigation and a diagnostic menu item, rows for
 * contact, call, feedback, FAQ, privacy, terms and language, plus manage-data and trademarks
 * entries. The presenter drives most rows through the CustomerSupportView callbacks. Each callback
 * reveals its views and binds a click handler, and the returned disposable goes into one shared
 * CompositeDisposable. The view model drives the manage-data and trademarks entries through
 * renderViewState. The presenter is attached and started in onResume and paused in onPause, while
 * onStop clears the click bindings; a language picked in the dialog returns through
 * LanguageChangeListener to changeLanguage, which stores it and restarts the app.
 */
package com.zenlafen.plume.presentation.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.galdenix.residential.presentation.homescreen.ErrorViewType
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import analytics.AnalyticsManager
import cl0.BaseFragment
import cl0.CustomerSupportDelegate
import cl0.CustomerSupportPresenter
import cl0.CustomerSupportView
import cl0.UrlDestinations
import io.reactivex.disposables.CompositeDisposable
import km0.PermissionHelper
import my.CustomerSupportViewModel
import my.CustomerSupportViewState
import my.ManageDataState
import my.TrademarksState
import destination.Destination
import ui.SnackbarProvider
import pi0.SupportLauncher
import ti0.ActivityUtils
import ti0.FragmentNavigator
import ti0.ViewUtils
import v00.ErrorDestinations
import presentation.PresentationDestination
import destinationmapper.BaseDestinationMapper
import yl.EmailLauncher
import zi0.LanguageDialog
import java.util.Locale

class CustomerSupportFragment : BaseFragment<CustomerSupportViewState, CustomerSupportViewModel>(), CustomerSupportView {

    lateinit var presenter: CustomerSupportPresenter

    lateinit var supportLauncher: SupportLauncher

    lateinit var emailLauncher: EmailLauncher

    lateinit var snackbarProvider: SnackbarProvider

    lateinit var analyticsManager: AnalyticsManager

    lateinit var customerSupportDelegate: CustomerSupportDelegate

    override val layout: Int = R.layout.fragment_customer_support

    /**
     * Each view getter looks up its view on every access through requireView, so it may only be
     * read while the fragment's view exists; reading one before onViewCreated or after the view is
     * destroyed throws.
     */
    private val toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
    /**
     * Nullable, unlike the other getters, so onViewCreated handles it with a safe call when
     * findViewById returns null.
     */
    private val supportTitleView: TextView? get() = requireView().findViewById(R.id.customer_support_support_title)
    private val privacyDividerView: View get() = requireView().findViewById(R.id.privacyDividerView)
    private val phoneNumberView: TextView get() = requireView().findViewById(R.id.phoneNumberTextView)
    private val selectedLanguageView: TextView get() = requireView().findViewById(R.id.selectedLanguageTextView)
    private val appVersionView: TextView get() = requireView().findViewById(R.id.customer_support_app_version)
    private val aboutTitleView: TextView get() = requireView().findViewById(R.id.customer_support_about_title)
    private val faqView: TextView get() = requireView().findViewById(R.id.faqTextView)
    private val privacyView: TextView get() = requireView().findViewById(R.id.privacyTextView)
    private val termsDividerView: View get() = requireView().findViewById(R.id.termsDividerView)
    private val termsView: TextView get() = requireView().findViewById(R.id.termsTextView)
    private val feedbackView: TextView get() = requireView().findViewById(R.id.feedbackTextView)
    private val sendFeedbackView: TextView get() = requireView().findViewById(R.id.sendFeedbackTextView)
    private val reportIssueView: TextView get() = requireView().findViewById(R.id.reportIssueTextView)
    private val contactLayout: LinearLayout get() = requireView().findViewById(R.id.customer_support_contact_layout)
    private val emailView: TextView get() = requireView().findViewById(R.id.customer_support_email)
    private val callPlumeLayout: LinearLayout get() = requireView().findViewById(R.id.callPlumeLinearLayout)
    private val languageOptionsLayout: LinearLayout get() = requireView().findViewById(R.id.languageOptionsLinearLayout)
    private val manageDataButton: View get() = requireView().findViewById(R.id.customer_support_manager_your_data_button)
    private val trademarksView: TextView get() = requireView().findViewById(R.id.trademarks_text)
    private val trademarksDividerView: View get() = requireView().findViewById(R.id.trademarks_divider)

    override val destinationMapper = DestinationMapper()

    /**
     * Collects the disposables returned by the click bindings made in the show callbacks; onStop
     * clears it, so those bindings last only until the fragment stops.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    override lateinit var viewModel: CustomerSupportViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Blank or empty section titles are hidden so that no empty heading row is left on screen.
        supportTitleView?.let { titleView ->
            if (titleView.text.isNullOrBlank()) {
                ViewUtils.hide(titleView)
            }
        }

        if (aboutTitleView.text.isNullOrBlank()) {
            ViewUtils.hide(aboutTitleView)
        }

        // The version shown is the versionName from the package info of this app's own package.
        appVersionView.text = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        toolbar.setTitle(R.string.support)

        activity?.applicationContext?.let {
            ViewUtils.setNavigationIcon(toolbar, it, R.drawable.ic_icon_back, R.color.icon, false)
        }

        toolbar.setNavigationOnClickListener { view ->
            onNavigationClick(toolbar, view)
        }

        // The diagnostic item comes from this menu and only becomes visible when the presenter
        // calls showDiagnosticOption.
        toolbar.inflateMenu(R.menu.customer_support_options)
        toolbar.setOnMenuItemClickListener {
            var result = true

            // The diagnostic tap returns true even when isDiagnosticAvailable is false, so nothing
            // is sent and the tap is still consumed; every other item falls through to the
            // fragment's default handling.
            if (it.itemId == R.id.submit_diagnostic) {
                if (isDiagnosticAvailable()) {
                    PermissionHelper.requestPermissions(activity)
                    presenter.submitDiagnostic()
                    // The confirmation is shown straight after the presenter call, without waiting
                    // for any result.
                    snackbarProvider.make(
                        toolbar.context,
                        toolbar,
                        R.string.diagnostic_check_sent,
                        -1
                    ).show()
                }
            } else {
                result = super.onOptionsItemSelected(it)
            }

            result
        }

        ViewUtils.setupMenu(toolbar)

        // The delegate is configured before it is bound, both times against the root view.
        customerSupportDelegate.configure(view)
        customerSupportDelegate.bind(view)

        analyticsManager.track("Screen View", mapOf("screenName" to "Support"))

        bindClickListeners()
    }

    private fun bindClickListeners() {
        manageDataButton.setOnClickListener { onManageYourDataClick(it) }
        trademarksView.setOnClickListener { onTrademarksClick(it) }
    }

    private fun onNavigationClick(toolbar: Toolbar, view: View?) {
        // Back pops the stack of the NavController that owns the toolbar instead of finishing the
        // activity.
        Navigation.findNavController(toolbar).navigateUp()
    }

    override fun showLanguage(selectedLocale: Locale) {
        ViewUtils.show(languageOptionsLayout)
        // Only a locale equal to Locale.FRENCH picks the French label. Locale.equals also compares
        // country, so fr_CA, for example, shows the English label, as does any other locale.
        val selectedResId = if (selectedLocale == Locale.FRENCH) {
            R.string.language_french
        } else {
            R.string.language_english
        }
        val selectedLanguageName = getString(selectedResId)
        selectedLanguageView.text = selectedLanguageName

        // show a dialog to change language on click
        val disposable = ViewUtils.debounceClick(languageOptionsLayout, 1000L) {
            val languageDialog = LanguageDialog.create(Locale.CANADA)
            // The listener holds this fragment and passes the picked name on to changeLanguage.
            languageDialog.setListener(LanguageChangeListener(this))
            languageDialog.show(childFragmentManager, "CHANGE_LANGUAGE_DIALOG")
            analyticsManager.track("Support - Tap - Language")
        }

        // debounceClick may return null, and then nothing is kept for clearing in onStop.
        disposable?.let(disposables::add)
    }

    override fun showContactEmail(contactUsEmail: String) {
        emailView.text = contactUsEmail
        ViewUtils.show(contactLayout)
        val disposable = ViewUtils.debounceClick(contactLayout, 1000L) {
            emailLauncher.launch(contactUsEmail)
            analyticsManager.track("Support - Tap - Contact")
        }
        disposable?.let(disposables::add)
    }

    override fun showCallUsNumber(callUsDisplayNumber: String) {
        phoneNumberView.text = callUsDisplayNumber
        ViewUtils.show(callPlumeLayout)
        val disposable = ViewUtils.debounceClick(callPlumeLayout, 1000L) {
            // The number is only displayed; the support launcher gets just the context, so it
            // never receives the displayed number.
            supportLauncher.launch(requireContext())
            analyticsManager.track("Support - Tap - Call Us")
        }
        disposable?.let(disposables::add)
    }

    override fun showFeedbackOptions() {
        ViewUtils.show(feedbackView)

        ViewUtils.show(sendFeedbackView)
        val sendFeedbackDisposable = ViewUtils.debounceClick(sendFeedbackView, 1000L) {
            // Both rows open FeedbackActivity and differ only in mode: FEEDBACK here, SUPPORT for
            // the report-issue row.
            FeedbackActivity.start(activity, FeedbackActivity.Mode.FEEDBACK)
            analyticsManager.track("Tapped on Send Feedback/Suggestions")
        }
        sendFeedbackDisposable?.let(disposables::add)

        ViewUtils.show(reportIssueView)
        val reportIssueDisposable = ViewUtils.debounceClick(reportIssueView, 1000L) {
            FeedbackActivity.start(activity, FeedbackActivity.Mode.SUPPORT)
            analyticsManager.track("Support - Report Issue")
        }
        reportIssueDisposable?.let(disposables::add)
    }

    override fun showError(errorCode: Int?, message: String?) {
        // Errors are dropped when the fragment is not attached to an activity.
        activity?.let {
            ActivityUtils.showError(it, errorCode, message)
        }
    }

    override fun showDiagnosticOption() {
        toolbar.menu.findItem(R.id.submit_diagnostic).isVisible = true
    }

    override fun showFaqLink(faqLink: String) {
        ViewUtils.show(faqView)
        val disposable = ViewUtils.debounceClick(faqView, 1000L) {
            // The FAQ, privacy and terms rows each open a URL destination titled with a localized
            // string and pointing at the link the presenter supplied.
            FragmentNavigator.navigate(
                this,
                UrlDestinations.create(getString(R.string.faq), faqLink)
            )
            analyticsManager.track("Support - Tap - FAQ")
        }
        disposable?.let(disposables::add)
    }

    override fun showPrivacyLink(privacyLink: String) {
        // The divider is revealed together with its row, so a row that stays hidden leaves no
        // stray divider.
        ViewUtils.show(privacyDividerView)
        ViewUtils.show(privacyView)
        val disposable = ViewUtils.debounceClick(privacyView, 1000L) {
            FragmentNavigator.navigate(
                this,
                UrlDestinations.create(getString(R.string.privacy), privacyLink)
            )
            analyticsManager.track("Support - Tap - Privacy")
        }
        disposable?.let(disposables::add)
    }

    override fun showTermsLink(termsLink: String) {
        ViewUtils.show(termsDividerView)
        ViewUtils.show(termsView)
        val disposable = ViewUtils.debounceClick(termsView, 1000L) {
            FragmentNavigator.navigate(
                this,
                UrlDestinations.create(getString(R.string.terms_and_conditions), termsLink)
            )
            analyticsManager.track("Support - Tap - Terms and Conditions")
        }
        disposable?.let(disposables::add)
    }

    override fun showOfflineError(offlineType: ErrorViewType) {
        // Offline errors navigate away to the error destination for the given type instead of
        // showing a message in place.
        FragmentNavigator.navigate(this, ErrorDestinations.forErrorType(offlineType))
    }

    /**
     * Only the manage-data and trademarks entries depend on the view-model state; the presenter
     * drives the other rows.
     */
    override fun renderViewState(viewState: CustomerSupportViewState) {
        renderManageDataState(viewState.manageDataState)
        renderTrademarksState(viewState.trademarksState)
    }

    internal fun changeLanguage(language: String) {
        // The picked name is compared with the localized French name, and any other string, empty
        // included, selects English. For example, a name equal to
        // getString(R.string.language_french) gives Locale.FRENCH, and one equal to
        // getString(R.string.language_english) gives Locale.ENGLISH.
        val newLocale = if (TextUtils.equals(language, getString(R.string.language_french))) {
            Locale.FRENCH
        } else {
            Locale.ENGLISH
        }
        // The presenter stores the locale and the change is tracked before the restart begins.
        presenter.setLanguage(newLocale)

        analyticsManager.track("Support - Tap - Change Language", mapOf("targetLanguage" to language))

        restartApp()
    }

    // Relaunches the app's launch activity on a cleared task
    private fun relaunchApp() {
        // Does nothing once detached; the launch intent comes from the package manager of the
        // activity's base context.
        val originalActivity = activity ?: return
        val context = originalActivity.baseContext
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun restartApp() {
        // From API 21 on, the launch intent is started; on older versions ActivityUtils.restart
        // restarts the current activity, and this is skipped when detached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            relaunchApp()
        } else {
            activity?.let { activity ->
                ActivityUtils.restart(activity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter is attached and started on every resume, so after onStop has cleared the
        // click bindings it can call the show methods again.
        presenter.attach(this)
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the attach and start in onResume.
        presenter.pause()
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    override fun isDiagnosticAvailable(): Boolean {
        // Returns false when detached or when the host is not MainActivity; otherwise MainActivity
        // decides for this fragment.
        return activity?.let {
            if (it is MainActivity) {
                it.canShowDiagnostic(this)
            } else false
        } ?: false
    }

    private fun onManageYourDataClick(view: View) {
        // Manage-data and trademarks taps go to the view model, not to the presenter.
        viewModel.onManageDataClick()
    }

    private fun onTrademarksClick(view: View) {
        viewModel.onTrademarksClick()
    }

    private fun renderManageDataState(state: ManageDataState) {
        // A ManageDataState that is neither Visible nor Hidden leaves the button as it was.
        if (state is ManageDataState.Visible) {
            ViewUtils.show(manageDataButton)
        } else if (state is ManageDataState.Hidden) {
            ViewUtils.hide(manageDataButton)
        }
    }

    private fun renderTrademarksState(state: TrademarksState) {
        // Any state other than Visible hides both the text and its divider.
        val isVisible = state is TrademarksState.Visible
        ViewUtils.setVisible(trademarksView, isVisible)
        ViewUtils.setVisible(trademarksDividerView, isVisible)
    }

    /**
     * Maps the view model's ExternalLink and WebLink destinations to URL navigation and hands any
     * other destination to the base mapper.
     */
    class DestinationMapper :
        BaseDestinationMapper() {

        override fun map(destination: PresentationDestination): Destination {
            val result = when (destination) {
                is CustomerSupportViewModel.ExternalLink -> UrlDestination(destination.url)
                is CustomerSupportViewModel.WebLink -> UrlDestination(destination.url)
                else -> super.map(destination)
            }

            return result
        }

        /**
         * Navigates with only the URL and no title, unlike the FAQ, privacy and terms links, which
         * also pass a localized title.
         */
        class UrlDestination(private val url: String) : Destination {
            override fun navigate(navController: NavController) {
                navController.navigate(UrlDestinations.create(url = url))
            }
        }

    }

    companion object
}
