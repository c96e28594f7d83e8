/*
 * Drives the main screen: it turns deep links and authorities into navigation or queued actions,
 * and builds the membership banner from the location's service level, the subscription expiry and
 * the connection state. Use cases run through the shared UseCaseExecutor, and their results come
 * back as MainViewState updates, one-shot commands, or LiveEvents carrying links and SKU details.
 * Renewal and purchase acknowledgement both end in checkServiceLevel, so the banner is rebuilt
 * after each outcome. navDrawerView must be assigned before any non-null service level result
 * arrives, because the handler for those results resets it.
 */
package com.zenlafen.plume.presentation.main

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.galdenix.wifi.domain.location.model.ServiceLevelStatus
import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel
import com.zenlafen.plume.core.billing.PaymentManager
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.presentation.view.membership.MemberShipBanner
import com.zenlafen.plume.util.DestinationType
import executor.UseCaseExecutor
import mvi.BusinessUnitSelectNavigation
import mvi.ViewState
import viewmodel.BaseViewModel
import deeplink.DeepLinkResult
import directions.MainDirections
import purchase.AcknowledgementResult
import purchase.SkuProvider
import event.LiveEvent
import ql0.AlertBadgeController
import drawer.ToolbarHelper
import analytics.AnalyticsManager
import partner.PartnerPrefs
import prefs.DebugPrefs
import subscription.AcknowledgePurchaseUseCase
import subscription.CheckLocationServiceLevelUseCase
import subscription.GetBoughtSubscriptionUseCase
import subscription.ProgressRenewalFlowUseCase
import subscription.RenewalFlowResponse
import mainscreen.MainUseCase
import mainscreen.QueueDeepLinkUseCase
import mainscreen.ShouldShowMembershipBannerUseCase
import config.ConfigRepository
import basicmode.GetIsBasicModeUseCase
import randommac.GetRandomizedMacLinkUseCase
import isprenewal.GetIspRenewalLinkUseCase
import wifisecurity.GetWpaSecurityModeUseCase
import wifisecurity.GetIsWifiSecurityGuestDevicesEnabledUseCase
import mapper.SubscriptionPeriodIsoToUiMapper
import connection.ConnectionStateDomainModel
import account.ConnectionState
import account.SubscriptionState
import reminder.ReminderSchedule
import extensions.daysFromNow
import extensions.format
import extensions.plusDays
import extensions.subscribeSafely
import kotlin.math.abs
import java.util.Date
import java.util.TimeZone

class MainViewModel(
        private val mainUseCase: MainUseCase,
        private val getBoughtSubscriptionUseCase: GetBoughtSubscriptionUseCase,
        private val progressRenewalFlowUseCase: ProgressRenewalFlowUseCase,
        private val acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase,
        private val checkLocationServiceLevelUseCase: CheckLocationServiceLevelUseCase,
        private val shouldShowMembershipBannerUseCase: ShouldShowMembershipBannerUseCase,
        private val analyticsManager: AnalyticsManager,
        private val queueDeepLinkUseCase: QueueDeepLinkUseCase,
        private val configRepository: ConfigRepository,
        private val getIsBasicModeUseCase: GetIsBasicModeUseCase,
        private var getRandomizedMacLinkUseCase: GetRandomizedMacLinkUseCase,
        private val getIspRenewalLinkUseCase: GetIspRenewalLinkUseCase,
        private val getWpaSecurityModeUseCase: GetWpaSecurityModeUseCase,
        private val getIsWifiSecurityGuestDevicesEnabledUseCase: GetIsWifiSecurityGuestDevicesEnabledUseCase,
        private val paymentManager: PaymentManager,
        private val skuProvider: SkuProvider,
        private val useCaseExecutor: UseCaseExecutor,
        private val subscriptionPeriodIsoToUiMapper: SubscriptionPeriodIsoToUiMapper,
        private val partnerPrefs: PartnerPrefs,
        private val debugPrefs: DebugPrefs,
) : BaseViewModel<MainViewModel.MainViewState, BusinessUnitSelectNavigation>() {

  /** How far the app's start has come; the intro splash reports its creation. */
  class StartupState {
    /**
     * Only onSplashCreated sets this, and nothing here sets it back to false, so once true it
     * stays true for the life of this view model.
     */
    var isSplashCreated = false
      private set

    fun onSplashCreated() {
      isSplashCreated = true
    }
  }

  /**
   * A single instance per view model, so every caller of startupState() sees the same flag.
   */
  private val startupState = StartupState()

  fun startupState(): StartupState = startupState

  /**
   * Late-initialised; serviceLevelHandler calls resetNavigation on it after each non-null level,
   * and reading it before assignment throws.
   */
  lateinit var navDrawerView: ToolbarHelper
  lateinit var alertSheetView: AlertBadgeController

  /**
   * One-shot URL events, posted by showDefault and by a non-blank ISP renewal link.
   */
  private val linkEvents = LiveEvent<String>()
  /**
   * One-shot SKU details, posted by the renewal flow's bindSkuTo callback.
   */
  private val skuDetailsEvents = LiveEvent<SkuDetails>()
  /**
   * Set by serviceLevelHandler and read when a purchase is acknowledged, to decide whether
   * PurchaseAcknowledged is sent.
   */
  private var isBasicMode = false

  /**
   * hideBanner and subscriptionPrice/Period are raised when a price is shown and are cleared by
   * clearBannerFlags and showBannerState; the two menu flags come from the WPA mode checks.
   */
  data class MainViewState(
          val bannerState: MemberShipBanner.BannerState,
          val hideBanner: Boolean = false,
          val disabledMembershipViewTapped: Boolean = false,
          val subscriptionPrice: String? = null,
          val subscriptionPeriod: String? = null,
          val accessMenuVisible: Boolean = false,
          val wpa3PodsMenuVisible: Boolean = false
  ) : ViewState()

  /**
   * One-shot navigation commands sent through sendCommand; ErrorOccurred and AlreadyOwned come
   * from renewal flow errors, ApiErrorDialogCommand from a failed acknowledgement.
   */
  object ErrorOccurred : BusinessUnitSelectNavigation()
  object PurchaseAcknowledged : BusinessUnitSelectNavigation()
  object AlreadyOwned : BusinessUnitSelectNavigation()
  data class RandomMacEducation(val link: String) : BusinessUnitSelectNavigation()
  data class ApiErrorDialogCommand(val contactPhone: String, val contactEmail: String) :
          BusinessUnitSelectNavigation()

  /**
   * The banner starts as Valid and connected until a service level result replaces it.
   */
  override fun createInitialState(): MainViewState =
          MainViewState(bannerState = MemberShipBanner.BannerState.Valid(true))

  fun getLinkEvents(): LiveEvent<String> = linkEvents

  fun getSkuDetailsEvents(): LiveEvent<SkuDetails> = skuDetailsEvents

  fun handleAuthority(authority: String) {
    // With a non-blank config, a non-local authority is turned into a link and routed through
    // handleDeepLink; if buildLink returns null, nothing happens. Otherwise the authority is
    // queued as it is.
    if (!configRepository.currentConfig().isBlank() && !DestinationType.isLocalDeepLink(authority)) {
      val link = DestinationType.buildLink(authority, "plume") ?: return
      handleDeepLink(link)
      return
    }
    dispatchDeepLinkAction(authority)
  }

  fun handleDeepLink(link: String?) {
    if (link == null) return
    if (DestinationType.isLocalDeepLink(link)) {
      dispatchDeepLinkAction(link)
    } else if (DestinationType.isActionRoute(link)) {
      // Action routes depend on basic mode: in basic mode the destination is looked up for basic
      // mode and the link is rebuilt from its route with the original authority, while outside
      // basic mode the link is navigated as given.
      useCaseExecutor.executeSingle(
              getIsBasicModeUseCase,
              {
                if (it) {
                  val destination = DestinationType.findDestination(link, it)
                  val uri = DestinationType.buildLink(destination?.route, DestinationType.getAuthority(link))
                  // Either a null destination route or a null built link makes this a no-op.
                  uri?.let { navigateToUri(uri) }
                } else {
                  navigateToUri(link)
                }
              }
      )
    } else {
      navigateToUri(link)
    }
  }

  /** The default offer of a screen, the partner's pod store, opened by the main screen. */
  fun showDefault() {
    linkEvents.post(partnerPrefs.wholeHomeUrl)
  }

  fun navigateToUri(uri: String) {
    // Destinations are always looked up with false here, so any basic-mode mapping must already be
    // applied by handleDeepLink.
    when (DestinationType.findDestination(uri, false)) {
      DestinationType.GUEST_PASSWORD ->
              navigate(MainDirections.actionToGuestPassword(AccessZoneUiModel.Type.GUEST))
      DestinationType.SECURITY -> navigate(MainDirections.actionToSecurity())
      DestinationType.SECURITY_BASIC -> navigate(MainDirections.actionToSecurityBasic())
      DestinationType.DEVICE_DETAILS ->
              navigate(
                      MainDirections.actionToDeviceDetails(DestinationType.getDeviceId(uri)))
      DestinationType.RANDOM_MAC_EDUCATION -> {
        // Navigation happens later: the link is fetched first and delivered as a
        // RandomMacEducation command.
        fetchRandomMacLink()
      }
      else -> timber.log.Timber.w("Unexpected destination $uri")
    }
  }

  fun observeRenewalBanner() {
    // The WPA mode is loaded before the banner check, so the menu flags are refreshed with each
    // renewal banner observation.
    observeWpaMode()
    // Each true emission re-runs the service level check; false emissions leave the banner
    // untouched.
    shouldShowMembershipBannerUseCase(true).subscribeSafely(
            onNext = { shouldShowBanner: Boolean ->
              if (shouldShowBanner) {
                checkServiceLevel()
              }
            }
    )
  }

  fun observeMembershipBanner() {
    shouldShowMembershipBannerUseCase(false).subscribeSafely(
            onNext = { shouldShowBanner: Boolean -> if (shouldShowBanner) checkServiceLevel() }
    )
  }

  /**
   * Pending is ignored, a renewal request starts the billing renewal flow, and a purchase found in
   * the result is acknowledged.
   */
  fun observeSubscription() {
    useCaseExecutor.executeSingle(
            getBoughtSubscriptionUseCase,
            { subscriptionResult ->
              when (subscriptionResult) {
                GetBoughtSubscriptionUseCase.SubscriptionResult.Pending -> Unit
                GetBoughtSubscriptionUseCase.SubscriptionResult.RenewalRequested -> startRenewalFlow()
                is GetBoughtSubscriptionUseCase.SubscriptionResult.Purchased ->
                        acknowledgePurchase(subscriptionResult.purchase)
              }
            }
    )
  }

  fun dispatchDeepLinkAction(deepLinkAction: String) {
    useCaseExecutor.execute(queueDeepLinkUseCase, deepLinkAction)
  }

  private fun checkServiceLevel() {
    // Results go to serviceLevelHandler; the second block subscribes to subscription and
    // connection directly, so the banner is still rebuilt when the executor takes that path
    // instead of the handler.
    useCaseExecutor.executeChecked(
            checkLocationServiceLevelUseCase,
            ::serviceLevelHandler,
            {
              mainUseCase.subscriptionAndConnection().subscribeSafely(
                      onNext = { (subscription, connectionState) ->
                        updateBanner(subscription, isConnected(connectionState))
                      }
              )
            }
    )
  }

  fun fetchIspRenewalLink() {
    useCaseExecutor.executeSingle(
            getIspRenewalLinkUseCase,
            { link ->
              if (link.isBlank()) {
                // A blank ISP link falls back to the billing SKU details for skuProvider's ids;
                // the boolean is true unless debug is enabled. Only the first SKU in the returned
                // map is used, and when there is none, Details(null) is ignored downstream.
                paymentManager.querySkuDetails({ onDeepLinkResultHandler(DeepLinkResult.Details(it.skus.values.firstOrNull())) }, !debugPrefs.getDebugEnabled(), *skuProvider.skuIds())
              } else {
                onDeepLinkResultHandler(DeepLinkResult.Link(link))
              }
            }
    )
  }

  private fun fetchRandomMacLink() {
    useCaseExecutor.executeSingle(
            getRandomizedMacLinkUseCase,
            {
              sendCommand(RandomMacEducation(it))
            }
    )
  }

  private fun observeWpaMode() {
    useCaseExecutor.executeSingle(
            getWpaSecurityModeUseCase,
            { wpaMode ->
              applyWpaMode(wpaMode)
              // accessMenuVisible is true for every WPA mode except Wpa2Wpa3, and it is set
              // independently of the wpa3PodsMenuVisible update started in applyWpaMode.
              updateState { lastState ->
                lastState.copy(accessMenuVisible = isNotWpa2Wpa3(wpaMode))
              }
            }
    )
  }

  private fun serviceLevelHandler(rawLevel: ServiceLevelStatus?) {
    // A null level returns early, so isBasicMode and the navigation drawer are left as they were.
    if (rawLevel == null) return
    isBasicMode = rawLevel === ServiceLevelStatus.BASIC
    when (rawLevel) {
      ServiceLevelStatus.FULL ->
              mainUseCase.subscriptionAndConnection().subscribeSafely(
                      onNext = { (subscription, connectionState) ->
                        updateBanner(subscription, isConnected(connectionState))
                      }
              )
      // In basic mode the stream is still subscribed but has no handler, and the banner is forced
      // to ExpiredAfterGrace with an empty date and connected set to true, whatever the real
      // subscription says.
      ServiceLevelStatus.BASIC -> {
        mainUseCase.subscriptionAndConnection().subscribeSafely()
        updateState { lastState ->
          lastState.copy(
                  bannerState = MemberShipBanner.BannerState.ExpiredAfterGrace("", isConnected = true))
        }
      }
      else -> Unit
    }
    // Runs for every non-null level, including levels that fall into the else branch.
    navDrawerView.resetNavigation()
  }

  private fun updateBanner(maybeSubscription: SubscriptionState?, connected: Boolean) {
    // With debug enabled, expiresAt is replaced by renewalDate, so the banner is computed from the
    // renewal date instead.
    val mockSubscription = if (debugPrefs.getDebugEnabled()) {
      maybeSubscription?.copy(
          expiresAt = maybeSubscription.renewalDate
      )
    } else {
      maybeSubscription
    }
    // A null subscription or a null expiry gives a plain Valid banner that carries only the
    // connection flag.
    if (mockSubscription?.expiresAt != null) {
      val bannerState = createBannerState(mockSubscription, connected)
      // Carries over the current banner's animate flag. Without it, rebuilding the state would
      // reset a banner the user already hid.
      bannerState.animate = state.bannerState.animate
      // hideBanner and accessMenuVisible are copied from the current state so a banner rebuild
      // does not undo a hidden banner or the WPA menu flag.
      updateState { lastState ->
        lastState.copy(
                bannerState = bannerState,
                hideBanner = state.hideBanner,
                accessMenuVisible = state.accessMenuVisible)
      }
    } else {
      updateState { lastState ->
        lastState.copy(
                bannerState =
                        MemberShipBanner.BannerState.Valid(isConnected = connected),
                accessMenuVisible = state.accessMenuVisible)
      }
    }
  }

  /**
   * Computes the banner from the whole days until expiry and until expiry plus the plan's reminder
   * days. Callers pass only subscriptions with a non-null expiresAt, which the lateinit local
   * relies on.
   */
  private fun createBannerState(
          subscription: SubscriptionState,
          connected: Boolean,
          displayRenewing: Boolean = false
  ): MemberShipBanner.BannerState {
    lateinit var expiresAt: Date
    subscription.expiresAt?.let { expiresAt = it }
    var offset = expiresAt.daysFromNow(TimeZone.getDefault())
    var expiresAtFormatted = expiresAt.format("MMM dd")
    // Example: a monthly plan that expired 3 days ago has offset -3; the reminder date is 14 days
    // after expiry, so reminderDateOffset is 11 and, unless the monthly range covers -3, the
    // result is ExpiredBeforeGrace with remainingDays "11".
    val reminderDate = expiresAt.plusDays(getReminderDays(subscription))
    var reminderDateOffset = reminderDate.daysFromNow(TimeZone.getDefault())

    /* Display the Renewing banner only for subscriptions that are considered renewing. */
    if (displayRenewing) {
      return MemberShipBanner.BannerState.RenewingInProgress(expiredOn = expiresAtFormatted, isConnected = connected)
    }

    val membershipBannerState: MemberShipBanner.BannerState

    // The range checks come before the negative check, so an offset inside a plan's range always
    // gives ExpiresSoon, with isExpiringToday true only at offset 0. Plans other than 1 or 12
    // months skip these branches.
    if (offset in ReminderSchedule.annualRange && subscription.durationMonths == 12) {
      membershipBannerState = MemberShipBanner.BannerState.ExpiresSoon(remainingDays = offset.toString(), isExpiringToday = offset.toInt() == 0, isConnected = connected)
    } else if (offset in ReminderSchedule.monthlyRange && subscription.durationMonths == 1) {
      membershipBannerState = MemberShipBanner.BannerState.ExpiresSoon(remainingDays = offset.toString(), isExpiringToday = offset.toInt() == 0, isConnected = connected)
    } else if (offset < 0) {
      /* Expiration Period */
      /* Check for grace period */
      if (reminderDateOffset < 0) {
        /* Not in Grace period */
        membershipBannerState = MemberShipBanner.BannerState.ExpiredAfterGrace(
          expiredOn = expiresAtFormatted,
          isConnected = connected
        )
      } else {
        /* In Grace period */
        reminderDateOffset = abs(reminderDateOffset)
        // Once the reminder date has also passed, the banner moves to ExpiredAfterGrace; plans
        // with 0 reminder days go there as soon as their expiry date's offset is negative.
        membershipBannerState = MemberShipBanner.BannerState.ExpiredBeforeGrace(
          expiredOn = expiresAtFormatted, remainingDays = reminderDateOffset.toString(), isConnected = connected
        )
      }
    } else {
      // A non-negative offset outside the reminder ranges means the subscription is still valid.
      membershipBannerState = MemberShipBanner.BannerState.Valid(connected)
    }

    return membershipBannerState
  }

  private fun handlePurchaseAcknowledgement(result: AcknowledgementResult) {
    when (result) {
      // On failure, the failure is tracked and an error dialog is sent with the partner's contact
      // phone and email.
      AcknowledgementResult.ApiFailed -> {
        analyticsManager.trackEvent("Membership Renewal - Failure after purchase")
        sendCommand(
            ApiErrorDialogCommand(contactPhone = partnerPrefs.getContactPhone(), contactEmail = partnerPrefs.getContactEmail()))
      }
      AcknowledgementResult.ApiSuccess -> {
        if (isBasicMode) sendCommand(PurchaseAcknowledged)
        // The whole state is replaced, so hideBanner, the price, the period and
        // wpa3PodsMenuVisible go back to defaults, and only accessMenuVisible is kept.
        setState(
          MainViewState(
                  bannerState = MemberShipBanner.BannerState.Valid(true),
                  accessMenuVisible = state.accessMenuVisible))
      }
      else -> Unit
    }
    // Runs after every result, including ones ignored by the when, so the banner is re-derived
    // from the latest service level.
    checkServiceLevel()
  }

  private fun onDeepLinkResultHandler(result: DeepLinkResult) {
    when(result) {
      is DeepLinkResult.Link -> { linkEvents.post(result.link) }
      is DeepLinkResult.Details -> {
        // Details without SKU data are dropped, so no price is shown.
        result.details?.let {
          onSubscriptionPriceShown(
              it.price, subscriptionPeriodIsoToUiMapper.map(it.subscriptionPeriod))
        }
      }
    }
  }

  /**
   * Shows the price in place of the banner: hideBanner is raised and the price and UI period are
   * stored until showBannerState clears the price and clearBannerFlags clears hideBanner.
   */
  private fun onSubscriptionPriceShown(price: String, period: String) {
    val bannerState = state.bannerState
    // animate is set on the same banner object held by the current state, and then hideBanner is
    // raised.
    bannerState.animate = false
    setState(
      state.copy(
              bannerState = bannerState,
              hideBanner = true,
              subscriptionPrice = price,
              subscriptionPeriod = period))
  }

  fun showBannerState() {
    // Clearing the price lets the banner show again; hideBanner is left for clearBannerFlags.
    setState(state.copy(subscriptionPrice = null))
  }

  private fun applyWpaMode(mode: WpaModeDomainModel) {
    // wpa3PodsMenuVisible needs both a Wpa2Wpa3 mode and guest devices enabled, so the extra flag
    // is loaded before the state is updated.
    useCaseExecutor.executeSingle(
      getIsWifiSecurityGuestDevicesEnabledUseCase,
      { guestDevicesEnabled ->
        updateState { lastState ->
          lastState.copy(wpa3PodsMenuVisible = mode.isWpa2Wpa3WithFlag(guestDevicesEnabled))
        }
      }
    )
  }

  fun clearBannerFlags() {
    setState(state.copy(hideBanner = false))
  }

  private fun acknowledgePurchase(purchase: Purchase) {
    // The acknowledgement result goes to handlePurchaseAcknowledgement, which re-checks the
    // service level afterwards.
    useCaseExecutor.execute(
            acknowledgePurchaseUseCase,
            purchase,
            ::handlePurchaseAcknowledgement
    )
  }

  fun onMembershipViewDisabledTapped() {
    setState(state.copy(disabledMembershipViewTapped = true))
  }

  private fun startRenewalFlow() {
    // SKU details are posted for the screen to bind; a purchase that needs acknowledging re-runs
    // the service level check, while an already acknowledged one goes through the shared
    // acknowledgement handler.
    useCaseExecutor.execute(
            progressRenewalFlowUseCase,
            ProgressRenewalFlowUseCase.Callbacks(
                    bindSkuTo = { getSkuDetailsEvents().post(it) },
                    usePurchaseToAcknowledge = { checkServiceLevel() },
                    onPurchaseAcknowledged = ::handlePurchaseAcknowledgement,
                    onError = {
                      when (it) {
                        // Owned and Error each map to a one-shot command; any other response is
                        // ignored.
                        RenewalFlowResponse.Owned -> sendCommand(AlreadyOwned)
                        RenewalFlowResponse.Error -> sendCommand(ErrorOccurred)
                        else -> Unit
                      }
                    })
    )
  }

  private fun isNotWpa2Wpa3(mode: WpaModeDomainModel) =
          mode !is WpaModeDomainModel.Wpa2Wpa3

  private fun WpaModeDomainModel.isWpa2Wpa3WithFlag(guestFlag: Boolean) =
          this is WpaModeDomainModel.Wpa2Wpa3 && guestFlag

  /**
   * Grace days after expiry: 14 for monthly plans, 30 for annual ones, and 0 otherwise, so other
   * plan lengths have no grace window.
   */
  private fun getReminderDays(its: SubscriptionState) = when (its.durationMonths) {
    1 -> 14
    12 -> 30
    else -> 0
  }

  /**
   * Only the CONNECTED status counts as connected; every other status shows the banner as
   * disconnected.
   */
  private fun isConnected(conn: ConnectionState): Boolean = conn.status == ConnectionStateDomainModel.CONNECTED

  override fun onCleared() {
    // The executor is disposed before the base class is cleared.
    useCaseExecutor.dispose()
    super.onCleared()
  }
}
