/*
 * Shows a location's pods together with its Wi-Fi name and its home and internet-only passwords,
 * in a full or a basic layout. The pod list comes from CustomerRepository: it is loaded on resume
 * and again after each delete, then reversed into PodsAdapter by showNodes. SSID and password data
 * arrive as PodSettingsState through PodSettingsViewModel's LiveData and are drawn by
 * showHomeState and its helpers. Password menu actions go through a confirm dialog, then call back
 * into the view model. onCreate must inject first; onViewCreated then wires the views, onResume
 * subscribes and loads, and onPause clears every Rx subscription held in disposables.
 */
package com.zenlafen.plume.presentation.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlafen.plume.OnboardingDirections
import com.zenlafen.plume.PlumeApplication
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel as AccessZone
import com.zenlafen.plume.domain.entity.node.Node
import com.zenlafen.plume.domain.entity.device.PasswordUiModel as Password
import com.zenlafen.plume.data.model.entity.PasswordInvitationUiModel as PasswordInvitation
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.partner.PartnerPreferences
import com.zenlafen.plume.prefs.DisplayPreferences
import com.zenlafen.plume.presentation.BaseFragment
import com.zenlafen.plume.presentation.adapter.PodsAdapter
import com.zenlafen.plume.presentation.common.WebActivity
import com.zenlafen.plume.presentation.dialog.ConfirmDialog
import com.zenlafen.plume.presentation.extensions.bind
import com.zenlafen.plume.presentation.extensions.bindPopupMenu
import extensions.obtainMainViewModel
import extensions.setVisible
import extensions.shareText
import com.zenlafen.plume.presentation.extensions.util.select
import com.galdenix.residential.presentation.homescreen.ErrorViewType
import com.zenlafen.plume.presentation.main.MainViewModel
import com.zenlafen.plume.presentation.pod.PodNamingActivity
import com.zenlafen.plume.presentation.node.HardwareDialog
import com.zenlafen.plume.presentation.node.NodeEvents
import com.zenlafen.plume.presentation.podsettings.viewmodel.PodSettingsState
import com.zenlafen.plume.presentation.podsettings.viewmodel.PodSettingsViewModel
import com.zenlafen.plume.sync.RefreshThread
import com.zenlafen.plume.sync.pubnub.PubNubClient
import com.zenlafen.plume.utils.ClipboardUtil
import com.zenlafen.plume.utils.DialogHelper
import com.zenlafen.plume.utils.TimeUtil
import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

class PodSettingsFragment : BaseFragment() {

    /**
     * Resolved lazily on first access, such as in getLayoutId, through ArgumentsProvider. So the
     * fragment must have been created with arguments before any member reads args.
     */
    val args: PodSettingsFragmentArgs by NavArgsLazy(PodSettingsFragmentArgs::class, ArgumentsProvider(this))

    private val mainViewModel: MainViewModel by lazy { obtainMainViewModel() }

    /**
     * Holds the node loads, node deletes and confirm-dialog button subscriptions. onPause calls
     * clear() rather than dispose(), so the same composite still accepts new subscriptions after
     * onResume.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    @Inject
    lateinit var appPrefs: DisplayPreferences

    @Inject
    lateinit var partnerPrefs: PartnerPreferences

    @Inject
    lateinit var pubNub: PubNubClient

    @Inject
    lateinit var customerRepository: CustomerRepository

    @Inject
    lateinit var viewModel: PodSettingsViewModel

    @Inject
    lateinit var podSettingsDelegate: PodSettingsDelegate

    /**
     * Error consumer that only logs. Passing it to subscribe gives each Rx chain an error handler,
     * so RxJava does not raise OnErrorNotImplementedException on failure.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }

    }

    /**
     * Adapts a plain lambda to the dialog's button event stream. Only a PositiveClicked response
     * runs the action; negative or neutral responses are ignored.
     */
    class ConfirmDialogCallback(private val action: () -> Unit) : Consumer<ConfirmDialog.Response> {
        override fun accept(event: ConfirmDialog.Response) {
            if (event == ConfirmDialog.Response.PositiveClicked) {
                action()
            }
        }
    }

    /**
     * Chooses between the basic and the full layout from the basicMode navigation argument. Both
     * layouts must contain every id that the view getters at the bottom look up.
     */
    override fun getLayoutId(): Int {
       return args.basicMode
           .select(
               R.layout.fragment_pod_settings_basic,
               R.layout.fragment_pod_settings
           )
    }

    /**
     * Shows the nodes in reverse order together with the buy and set-up links.
     */
    fun showNodes(nodes: List<Node>) {
        // Copies the list before reversing, so the caller's list is left unchanged. For example,
        // nodes [A, B, C] are shown as C, B, A.
        val list = nodes.toMutableList()
        list.reverse()
        // The adapter is set in onViewCreated, so this must run after it. A missing adapter fails
        // this cast.
        with(devicesRecyclerView?.adapter as PodsAdapter) {
            setNodes(list)
        }
        // The whole list is redrawn after the data is replaced, because no item-level change
        // information is computed.
        devicesRecyclerView?.adapter?.notifyDataSetChanged()
        // Checks whether any node is a SUPER_POD. This decides which one of the two buy labels is
        // made visible below.
        val isSuperPresent = list.firstOrNull { it.model == Node.Model.SUPER_POD } != null
        if (partnerPrefs.isBuyPodEnabled) {
            // If a SUPER_POD is present, the plain "buy a pod" label is offered; otherwise the
            // "buy a super pod" label is. For example, nodes [Pod, SuperPod] make buyAPodTextView
            // visible. The other label keeps whatever visibility the layout gave it.
            with(if (isSuperPresent) buyAPodTextView else buyASuperPodTextView)
            {
                visibility = View.VISIBLE
                this.setOnClickListener {
                    // Three purchase paths: SmartThings builds always open the hub URL, partners
                    // with a configured URL open it in WebActivity, and all others defer to
                    // partnerPrefs.openBuyPod.
                    if(appPrefs.isSmartThings) {
                        WebActivity.launch(
                            this@PodSettingsFragment.context,
                            this@PodSettingsFragment.resources.getString(R.string.app_name),
                            this@PodSettingsFragment.resources.getString(R.string.buy_hub_url)
                        )
                    } else {
                        if (partnerPrefs.hasBuyPodUrl) {
                            WebActivity.launch(
                                this@PodSettingsFragment.context,
                                this@PodSettingsFragment.resources.getString(R.string.app_name),
                                partnerPrefs.buyPodUrl
                            )
                        } else
                            this@PodSettingsFragment.context?.let { partnerPrefs.openBuyPod(it) }
                    }
                    // Sent on every tap, whichever purchase path was taken.
                    analytics().trackEvent("Support - Buy a Pod")
                }
                if(appPrefs.isSmartThings){
                    setText(R.string.buy_a_hub)
                }
            }
            // This divider is shown only when a buy label was made visible.
            viewDivider2.visibility = View.VISIBLE
        }
        if(appPrefs.isSmartThings){
            setupPodTextView!!.setText(R.string.set_up_new_smartthings_hubs)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads appPrefs, partnerPrefs and viewModel.
        PlumeApplication.getInstance().appComponent.inject(this)
    }

    /**
     * Called by the Otto bus when a DeleteNode event is posted.
     */
    @Subscribe
    fun onDeleteNodeClickEvent(event: NodeEvents.DeleteNode) {
        // The name is captured now, so the success message names the deleted node even after the
        // list reloads.
        val name = event.deleteNode.name
        disposables.add(
            customerRepository.deleteNode(event.deleteNode.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    // On success the user sees a message and the list is reloaded. On failure
                    // ErrorLogger only logs, and the list stays as it was.
                    showMessage(null, resourceResolver().getString(R.string.node_deleted_message, name))
                    loadNodes()
                }, ErrorLogger)
        )
        // Tracked when the delete is requested, before its result is known.
        analytics().trackEvent("User deletes a Pod")
    }

    override fun onPause() {
        super.onPause()
        // The topic is rebuilt from the current locationId; it must equal the one subscribed in
        // onResume to be removed.
        val uid = appPrefs.locationId
        // Cancels pending loads, deletes and dialog listeners, so none of their callbacks touch
        // the view while paused.
        disposables.clear()
        RefreshThread.stopThread(this)
        pubNub.unsubscribe("${uid}.topology")
    }

    override fun onResume() {
        super.onResume()
        if(args.basicMode){
            // In basic mode the SSID is shown straight from preferences, before any view-model
            // state arrives.
            ssidTextView.text = appPrefs.plumeSsid
        }
        // Listens for topology updates for this location while visible. onPause removes this
        // subscription again.
        pubNub.subscribe("${appPrefs.locationId}.topology")
        RefreshThread.requestRefresh(this)
        // Reloads on every resume, so changes made on other screens show up when the user returns.
        loadNodes()
    }


    /**
     * Maps the repository's nodes with PodNamingActivity.toNodes on the IO scheduler and delivers
     * them on the main thread to showNodes. The subscription is kept in disposables, so onPause
     * cancels it.
     */
    fun loadNodes() {
        disposables.add(
            customerRepository.nodes.map(PodNamingActivity::toNodes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { list ->
                    showNodes(list)
                }, Consumer {
                    Timber.e(it)
                    // Besides logging, only a ConnectionException leads to a visible reaction (the
                    // offline screen); see handleError.
                    handleError(it)
                })
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel, findNavController())
        // Each state sets the SSID tap action: Loaded draws the full password section, Failure
        // makes a tap send a refresh broadcast, and any other state makes a tap open
        // EditWifiActivity.
        viewModel.viewState().observe(viewLifecycleOwner, Observer {
            if (it is PodSettingsState.Loaded) {
                showHomeState(it)
            } else if (it is PodSettingsState.Failure) {
                showSsidBroadcast(it.ssid)
            } else {
                showSsidEditable(it.ssid)
            }
        })

        toolbar.setTitle(podSettingsDelegate.getTitle(appPrefs.isSmartThings))

        with(toolbar) {
            val toolbarMenu = if (appPrefs.isSmartThings) R.menu.smartthings_node_settings else R.menu.node_settings
            // The SmartThings build uses its own menu resource. Both menus are expected to contain
            // advanced_settings, which the next line looks up without a null check.
            bind(this, menu = toolbarMenu, backIcon = R.drawable.ic_icon_back, menuItemListener = createMenuItemListener())
            if (!partnerPrefs.isAdvancedSettingsEnabled) toolbar.menu.findItem(R.id.advanced_settings).isVisible = false
            // Delete-all is shown only when both the partner setting and the app preference allow
            // it. Either one being false hides it.
            if (!partnerPrefs.isDeleteAllPodsEnabled || !appPrefs.isDeleteAllPodsAllowed) {
                toolbar.menu.findItem(R.id.delete_all_pods)?.isVisible = false
            }
        }

        devicesRecyclerView.layoutManager = LinearLayoutManager(context)
        devicesRecyclerView.isNestedScrollingEnabled = true
        devicesRecyclerView.addItemDecoration(g.s.a.RowDividerDecoration.Builder(requireContext())
            .color(R.color.line_divider).build())

        val adapter = PodsAdapter(context, appPrefs, partnerPrefs)
        devicesRecyclerView.adapter = adapter
        // A tap on a pod row navigates to that pod's detail screen by node id.
        adapter.nodeClicks().subscribe(Consumer {
            findNavController().navigate(
                PodSettingsDirections.toPod(it.node.id)
            )
        })

        if (!partnerPrefs.isSetupPodEnabled) {
            // The divider is hidden along with the label, so no empty separator is left behind.
            setupPodTextView.visibility = View.GONE
            viewDivider1.visibility = View.GONE
        } else {

            setupPodTextView.setOnClickListener {

                if(appPrefs.isSmartThings){
                    // In SmartThings builds, tapping shows a dialog. Only a true answer acts; the
                    // other observer callbacks do nothing.
                    DialogHelper.show(
                        context,
                        R.layout.dialog_add_smartthings_hub,
                        object : io.reactivex.Observer<Boolean> {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(t: Boolean) {
                                if (t){
                                    val packageManager = activity?.packageManager
                                    var intent: Intent? = null
                                    if (packageManager != null) {
                                        // Launches the companion app by the package name stored in
                                        // the smartthings_deeplink string.
                                        // getLaunchIntentForPackage returns null when that package
                                        // is not installed.
                                        intent = packageManager.getLaunchIntentForPackage(getString(R.string.smartthings_deeplink))
                                    }
                                    if (intent != null) {
                                        intent.addCategory(Intent.CATEGORY_LAUNCHER)
                                        startActivity(intent)
                                    } else {
                                        // If the app is not installed, the Play Store app is tried
                                        // with a market: URI. If no activity handles that scheme,
                                        // the store's web page is opened instead.
                                        try {
                                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${getString(R.string.smartthings_deeplink)}")))
                                        } catch (anfe: ActivityNotFoundException) {
                                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${getString(R.string.smartthings_deeplink)}")))
                                        }
                                    }
                                }
                            }

                            override fun onError(e: Throwable) {
                            }

                            override fun onComplete() {
                            }
                        }
                    )
                } else {
                    // Outside SmartThings builds, the tap goes straight to the add-pods flow.
                    findNavController().navigate(R.id.addPods)
                }

                // Recorded for both the SmartThings and the regular add flow.
                analytics().trackEvent("User tapped \"Add a Zephyr Pod...\" from pod settings screen")
            }
        }

        // Starts loading the SSID and password state. It arrives through the observer registered
        // above, so that observer is set up first.
        viewModel.loadState()
    }

    /**
     * Returns true for each id it handles. Any other item falls through to the base class's
     * onOptionsItemSelected.
     */
    private fun createMenuItemListener(): (item: MenuItem) -> Boolean = { item ->
        when (item.getItemId()) {
            R.id.advanced_settings -> {
                com.zenlafen.plume.presentation.settings.advancedsettings.AdvancedSettingsActivity.start(requireContext())
                analytics().trackEvent("Advanced Settings - Interest")
                true
            }
            R.id.delete_all_pods -> {
                ResetAllPodsActivity.launch(context)
                true
            }
            R.id.pod_naming_item -> {
                // An optional pod-naming action runs first. Navigation to node selection happens
                // either way.
                if(appPrefs.hasPodNamingAction){
                    appPrefs.runPodNamingAction(context)
                }
                findNavController().navigate(R.id.action_podSettingsFragment_to_selectNode)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Bus handler for hardware-info taps raised by PodsAdapter. The dialog is shown in the child
     * fragment manager, so it belongs to this fragment.
     */
    @Subscribe
    fun openPodHardwareInfo(event: PodsAdapter.HardwareInfoClick) {
        HardwareDialog.newInstance(event.node).showDialog(childFragmentManager, "HARDWARE_DIALOG")
    }

    /**
     * Used for the Failure state: tapping the SSID sends a refresh broadcast instead of opening
     * the editor.
     */
    private fun showSsidBroadcast(ssid: String) {
        ssidTextView?.text = ssid
        ssidTextView?.setOnClickListener { sendRefreshBroadcast() }
    }

    private fun showSsidEditable(ssid: String) {
        ssidTextView?.text = ssid
        ssidTextView?.setOnClickListener {
            EditWifiActivity.start(
                this,
                false, 0
            )
        }
    }

    /**
     * Fills the SSID and home password, then builds both password sections. The internet-only
     * fields of the state may be null; showInternetOnlyPassword handles that.
     */
    private fun showHomeState(state: PodSettingsState.Loaded) {
        ssidTextView?.text = state.ssid
        tvHomePassword?.text = state.homePassword.encryptionKey
        ssidTextView?.setOnClickListener { EditWifiActivity.start(this, false, 0) }
        showHomePassword(state.homeAccessZone, state.homePassword, state.homeInvitation)
        showInternetOnlyPassword(state.internetOnlyAccessZone, state.internetOnlyPassword, state.internetOnlyInvitation)
    }

    private fun showHomePassword(zone: AccessZone, password: Password, invitation: PasswordInvitation) {
        ivHomeShare.setOnClickListener {
            // A null encryption key is shared as an empty string rather than failing.
            sharePassword(invitation, password.encryptionKey.orEmpty())
        }
        ivHomeOverflow.bindPopupMenu(
            R.menu.last_home_password,
            createOverflowMenu(zone, password)
        )
    }

    /**
     * Two message forms: the deep-link form uses the SSID and the invitation URL, and the other
     * form uses the partner name, the SSID and the plain key. partnerPrefs.isDeeplinkShareEnabled
     * chooses between them.
     */
    private fun sharePassword(invitation: PasswordInvitation, encryptionKey: String) {

        val isDeeplinkShare = partnerPrefs.isDeeplinkShareEnabled

        val deeplinkMessage = getString(R.string.share_password_body, appPrefs.plumeSsid, invitation.url)

        val emailMessage = getString(partnerPrefs.getSharePasswordMessageRes(), partnerPrefs.partnerName, appPrefs.plumeSsid, encryptionKey)

        shareText(isDeeplinkShare.select(deeplinkMessage, emailMessage))
    }

    private fun createOverflowMenu(
        zone: AccessZone,
        password: Password
    ): ((item: MenuItem) -> Boolean) = PasswordMenuHandler(zone, password)

    /**
     * An inner class, so its branches can reach the fragment's context, view, viewModel and
     * dialogs. The zone and password captured here are the same objects the menu items change.
     */
    private inner class PasswordMenuHandler(
        private val zone: AccessZone,
        private val password: Password
    ) : (MenuItem) -> Boolean {
        override fun invoke(item: MenuItem): Boolean {
            return when (item.itemId) {
                com.zenlafen.plume.iguana.R.id.copy -> {
                    ClipboardUtil.copyString(password.encryptionKey, false)
                    // Throws NullPointerException if the fragment has lost its context or view by
                    // the time the item is tapped.
                    DialogHelper.makeSnackbar(
                        context ?: throw NullPointerException(),
                        view ?: throw NullPointerException(),
                        com.zenlafen.plume.iguana.R.string.password_copied,
                        -1
                    ).show()
                    true
                }
                com.zenlafen.plume.iguana.R.id.delete -> {
                    // Deleting needs confirmation. DeletePasswordAction runs only after the
                    // positive button is pressed.
                    confirmPasswordAction(
                        com.zenlafen.plume.iguana.R.string.delete_password,
                        com.zenlafen.plume.iguana.R.string.deleting_password_will_disconnect,
                        com.zenlafen.plume.iguana.R.string.delete,
                        com.zenlafen.plume.iguana.R.string.cancel,
                        password,
                        DeletePasswordAction(this)
                    )
                    true
                }
                com.zenlafen.plume.iguana.R.id.disable -> {
                    // The flag is set on the password object before the dialog appears. The update
                    // that carries it is sent only if the user confirms, through
                    // DisablePasswordAction.
                    password.isEnabled = false
                    confirmPasswordAction(
                        com.zenlafen.plume.iguana.R.string.disable_password,
                        com.zenlafen.plume.iguana.R.string.diabling_password_will_freeze,
                        com.zenlafen.plume.iguana.R.string.disable,
                        com.zenlafen.plume.iguana.R.string.cancel,
                        password,
                        DisablePasswordAction(this)
                    )
                    true
                }
                com.zenlafen.plume.iguana.R.id.edit -> {
                    val directions = OnboardingDirections.globalActionToWifiPasswordPassword(zone, password)
                    findNavController().navigate(
                        com.zenlafen.plume.iguana.R.id.globalAction_to_wifiPassword_password,
                        directions.arguments
                    )
                    true
                }
                com.zenlafen.plume.iguana.R.id.enable -> {
                    // Enabling needs no confirmation. Clearing expiresAt makes
                    // updatePasswordExpiry skip its time shift, so the password is saved with no
                    // expiry.
                    password.isEnabled = true
                    password.expiresAt = null
                    updatePasswordExpiry(password, com.zenlafen.plume.iguana.R.string.password_enabled)
                    true
                }

                else -> false
            }
        }

        // Runs after a confirmed disable. It sends the handler's password, whose isEnabled flag is
        // already false, with the "password disabled" message.
        private inner class DisablePasswordAction(private val handler: PasswordMenuHandler) :
            () -> Unit {
            override fun invoke() {
                showHomePasswordDisabled()
            }

            private fun showHomePasswordDisabled() {
                updatePasswordExpiry(
                    handler.password,
                    com.zenlafen.plume.iguana.R.string.password_disabled
                )
            }
        }

        // Runs after a confirmed delete and passes the handler's password and the "password
        // deleted" message to the view model.
        private inner class DeletePasswordAction(private val handler: PasswordMenuHandler) :
            () -> Unit {
            override fun invoke() {
                goDelete()
            }

            private fun goDelete() {
                viewModel.deletePassword(
                    handler.password,
                    com.zenlafen.plume.iguana.R.string.password_deleted
                )
            }
        }
    }

    /**
     * Supplies the fragment's argument bundle to NavArgsLazy. A fragment created without arguments
     * fails here with IllegalStateException instead of a later null error.
     */
    class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle =
            fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

    private fun showInternetOnlyPassword(
        zone: AccessZone?,
        password: Password?,
        invitation: PasswordInvitation?
    ) {
        // An existing internet-only password shows its group of views and hides the "create one"
        // views; with no password the reverse happens.
        listOf(
            keyInternetOnly,
            tvInternetOnlyPassword,
            ivInternetOnlyShare,
            ivInternetOnlyOverflow,
            tvInternetOnlyPasswordSub
        ).forEach { it.setVisible(password != null) }
        listOf(
            keyInternetOnlyHot,
            internetOnlyTextView
        ).forEach { it.setVisible(password == null) }
        if (password != null) {
            tvInternetOnlyPassword.text = password.encryptionKey
            ivInternetOnlyShare.setOnClickListener {
                // Assumes an invitation always comes with an existing internet-only password. A
                // null invitation here throws.
                sharePassword(invitation!!, password.encryptionKey.orEmpty())
            }
            // Enabled and disabled passwords get different overflow menus. The zone is assumed
            // non-null whenever a password exists.
            ivInternetOnlyOverflow.bindPopupMenu(
                password.isEnabled.select(
                    com.zenlafen.plume.iguana.R.menu.enabled_password,
                    com.zenlafen.plume.iguana.R.menu.disabled_password
                ),
                createOverflowMenu(zone!!, password)
            )
            // The subtitle shows "expires" with a time formatted for the location's timezone when
            // enabled, and the "disabled" text in the sore colour when not.
            tvInternetOnlyPasswordSub.text = password.isEnabled.select(
                resourceResolver().getString(
                    com.zenlafen.plume.iguana.R.string.expires_x,
                    TimeUtil.getExpiresAt(
                        context,
                        password.expiresAt,
                        appPrefs.locationTimezone
                    )
                ),
                resourceResolver().getString(com.zenlafen.plume.iguana.R.string.disabled)
            )
            tvInternetOnlyPasswordSub.setTextColor(
                password.isEnabled.select(
                    resourceResolver().getColor(com.zenlafen.plume.iguana.R.color.text_secondary),
                    resourceResolver().getColor(com.zenlafen.plume.iguana.R.color.sore)
                )
            )
        }
        // With a password, tapping opens the editor for it. Without one, it opens the create
        // screen with the access zone attached, which may be null here.
        internetOnlyTextView.setOnClickListener {
            if (password != null) {
                val directions = OnboardingDirections.globalActionToWifiPasswordPassword(zone!!, password)
                findNavController().navigate(
                    com.zenlafen.plume.iguana.R.id.globalAction_to_wifiPassword_password,
                    directions.arguments
                )
            } else {
                this.findNavController().navigate(
                    R.id.globalAction_to_wifiPassword_edit,
                    OnboardingDirections.globalActionToWifiPasswordEdit(false).apply { setEXTRAACCESSZONE(zone) }.arguments
                )
            }
        }
        internetOnlyInfo.setOnClickListener {
            ConfirmDialog.newInstance(
                message = getString(com.zenlafen.plume.iguana.R.string.internet_only_info),
                neutralText = getString(com.zenlafen.plume.iguana.R.string.ok)
            ).showDialog(childFragmentManager, "InternetOnlyInfoDialogTag")
        }
    }

    /**
     * Only connection failures are handled: they navigate to the offline error screen. Every other
     * error type is dropped here after the caller has logged it.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is ConnectionException -> {
                findNavController().navigate(
                    R.id.action_to_errorState,
                    OnboardingDirections.actionToErrorState(ErrorViewType.OFFLINE).arguments
                )
            }
        }
    }

    private fun confirmPasswordAction(
        titleId: Int,
        messageId: Int,
        positiveId: Int,
        negativeId: Int,
        password: Password,
        action: () -> Unit
    ) {
        // The message string is formatted with the password's key. The positive button uses the
        // sore colour, as for a destructive action.
        ConfirmDialog.newInstance(
            getString(titleId),
            getString(messageId, password.encryptionKey),
            getString(positiveId),
            getString(negativeId),
            null,
            resourceResolver().getColor(com.zenlafen.plume.iguana.R.color.sore)
        ).apply {
            // initialize is called before the dialog is shown, so buttonEvents is ready to
            // subscribe to.
            initialize()
        }.apply {
            showDialog(this@PodSettingsFragment.childFragmentManager, "DISABLE_PASSWORD_TAG")
            // The button listener is kept in disposables, so onPause disposes it. A click made
            // after that no longer runs the action.
            disposables.add(buttonEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfirmDialogCallback(action))
            )
        }
    }

    /**
     * Moves expiresAt back by the location timezone's UTC offset at that instant. For example,
     * with UTC+2 (7,200,000 ms) the time moves two hours earlier, and with UTC−5 it moves five
     * hours later. An unknown timezone id gives GMT, offset 0, so the time is unchanged. A null
     * expiry stays null.
     */
    private fun updatePasswordExpiry(password: Password, messageId: Int) {
        password.expiresAt = password.expiresAt?.run {
            val greenwich = TimeZone.getTimeZone(appPrefs.locationTimezone)
            val offset = greenwich.getOffset(time)
            Date(time - offset)
        }
        // Saves the password whether or not its expiry was shifted; the message id is passed along
        // for the view model to show.
        viewModel.updatePassword(password, messageId)
    }

    /**
     * Sends the app's ACTION_REFRESH broadcast. It throws NullPointerException if the fragment has
     * no context.
     */
    private fun sendRefreshBroadcast() {
        val intent = Intent()
        intent.action = DisplayPreferences.ACTION_REFRESH
        context?.sendBroadcast(intent) ?: throw NullPointerException()
    }

    // The layout's views (fragment_pod_settings and its basic variant share these ids).
    private val toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.pod_settings_toolbar)
    /**
     * Each getter looks the view up again on every access and is not cached. They all go through
     * requireView, so using them before onViewCreated or after the view is destroyed throws
     * IllegalStateException.
     */
    private val ssidTextView: android.widget.TextView get() = requireView().findViewById(R.id.wifi_edit_ssid_password_label)
    private val tvHomePassword: android.widget.TextView get() = requireView().findViewById(R.id.basic_wifi_password_home_password_value)
    private val ivHomeShare: View get() = requireView().findViewById(R.id.basic_wifi_password_home_password_share)
    private val ivHomeOverflow: View get() = requireView().findViewById(R.id.basic_wifi_password_home_password_options)
    private val keyInternetOnly: View get() = requireView().findViewById(R.id.basic_wifi_password_current_internet_only_password_group)
    private val tvInternetOnlyPassword: android.widget.TextView get() = requireView().findViewById(R.id.basic_wifi_password_current_internet_only_password_label)
    private val ivInternetOnlyShare: View get() = requireView().findViewById(R.id.basic_wifi_password_current_internet_only_password_share)
    private val ivInternetOnlyOverflow: View get() = requireView().findViewById(R.id.basic_wifi_password_current_internet_only_password_options)
    private val tvInternetOnlyPasswordSub: android.widget.TextView get() = requireView().findViewById(R.id.basic_wifi_password_current_internet_only_password_expiration)
    private val keyInternetOnlyHot: View get() = requireView().findViewById(R.id.basic_wifi_password_new_internet_only_password_group)
    private val internetOnlyTextView: android.widget.TextView get() = requireView().findViewById(R.id.basic_wifi_password_new_internet_only_password_label)
    private val internetOnlyInfo: View get() = requireView().findViewById(R.id.basic_wifi_password_internet_only_info)
    private val devicesRecyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.pod_settings_devices_list)
    private val viewDivider1: View get() = requireView().findViewById(R.id.pod_settings_view_divider_1)
    private val viewDivider2: View get() = requireView().findViewById(R.id.pod_settings_view_divider_2)
    private val setupPodTextView: android.widget.TextView get() = requireView().findViewById(R.id.pod_settings_setup_label)
    private val buyAPodTextView: android.widget.TextView get() = requireView().findViewById(R.id.pod_settings_buy_pod_label)
    private val buyASuperPodTextView: android.widget.TextView get() = requireView().findViewById(R.id.pod_settings_buy_super_pod_label)

    companion object
}
