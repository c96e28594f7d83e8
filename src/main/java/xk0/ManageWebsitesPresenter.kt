/*
 * Keeps the list type and owner id that start sets and every later call reads, so start must run
 * first. Each cloud call runs on the io scheduler, answers on the main thread and joins one
 * CompositeDisposable, which stop clears when the page's view goes. load maps the owner's policy
 * to its whitelist or blacklist. add shows the list the cloud sends back, while remove reloads the
 * policy after it succeeds.
 */
package xk0

import android.util.Patterns
import com.galdenix.wifi.domain.torrenix.model.event.SecurityEventType
import com.galdenix.wifi.domain.torrenix.model.hostaddress.HostAddressDomainModel
import com.galdenix.wifi.domain.torrenix.model.hostaddress.HostAddressType
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.security.SecurityPolicy
import com.zenlafen.plume.presentation.protect.WebsiteListType
import com.zenlafen.plume.presentation.protect.WebsiteListType.DEVICE_APPROVED_WEBSITES
import com.zenlafen.plume.presentation.protect.WebsiteListType.DEVICE_BLOCKED_WEBSITES
import com.zenlafen.plume.presentation.protect.WebsiteListType.LOCATION_APPROVED_WEBSITES
import com.zenlafen.plume.presentation.protect.WebsiteListType.LOCATION_BLOCKED_WEBSITES
import com.zenlafen.plume.presentation.protect.WebsiteListType.PERSON_APPROVED_WEBSITES
import com.zenlafen.plume.presentation.protect.WebsiteListType.PERSON_BLOCKED_WEBSITES
import domain.SecurityPolicyDomainModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mapper.toDomain

/**
 * One list of websites of a device (by MAC), a person (by id) or the location: approved websites
 * (the policy's whitelist), always reachable, or blocked ones (its blacklist). It is read from the
 * owner's security policy on the cloud; a site is added to it or removed from it there.
 */
class ManageWebsitesPresenter(
    private val view: ManageWebsitesView,
    private val customerRepository: CustomerRepository
) {

    /**
     * clear, unlike dispose, leaves this usable, so a later start on the same presenter can add
     * calls again.
     */
    private val disposables = CompositeDisposable()
    private lateinit var type: WebsiteListType
    /**
     * The device's MAC or the person's id; null for location lists, whose calls take no id.
     */
    private var id: String? = null

    private val approved: Boolean
        get() = type == DEVICE_APPROVED_WEBSITES || type == PERSON_APPROVED_WEBSITES || type == LOCATION_APPROVED_WEBSITES

    fun start(type: WebsiteListType, id: String?) {
        this.type = type
        this.id = id
        load()
    }

    /**
     * doFinally tells the view the load is over on success, on error, and also when stop clears
     * the subscription.
     */
    fun load() {
        disposables.add(
            policy().map { if (approved) it.approvedWebsites else it.blockedWebsites }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view.onLoadFinished() }
                .subscribe(view::showWebsites, view::showError)
        )
    }

    private fun policy(): Single<SecurityPolicyDomainModel> = when (type) {
        // A device without a policy of its own gets a new SecurityPolicy converted to the domain
        // model, so the map below never meets a null.
        DEVICE_APPROVED_WEBSITES, DEVICE_BLOCKED_WEBSITES ->
            customerRepository.getDeviceSecurityPolicy(id).map { it.securityPolicy ?: SecurityPolicy().toDomain() }
        PERSON_APPROVED_WEBSITES, PERSON_BLOCKED_WEBSITES -> customerRepository.getPersonSecurityPolicy(id)
        LOCATION_APPROVED_WEBSITES, LOCATION_BLOCKED_WEBSITES -> customerRepository.locationSecurity
    }

    /** Adds [website] (a domain name or an IP address, as typed) to the list; blank input adds nothing. */
    fun add(website: String) {
        val site = website.trim()
        if (site.isEmpty()) return
        val isIp = Patterns.IP_ADDRESS.matcher(site).matches() || site.contains(':')
        val host = HostAddressDomainModel(
            site, if (isIp) HostAddressType.IP_ADDRESS else HostAddressType.HOST_DOMAIN_NAME, SecurityEventType.UNKNOWN, ""
        )
        // The when covers every list type, so a new WebsiteListType needs a branch here, in remove
        // and in policy.
        val call = when (type) {
            DEVICE_APPROVED_WEBSITES -> customerRepository.addToWhitelistForDevice(id, host)
            DEVICE_BLOCKED_WEBSITES -> customerRepository.addToBlacklistForDevice(id, host)
            PERSON_APPROVED_WEBSITES -> customerRepository.addToWhitelistForPerson(id, host)
            PERSON_BLOCKED_WEBSITES -> customerRepository.addToBlacklistForPerson(id, host)
            LOCATION_APPROVED_WEBSITES -> customerRepository.addToWhitelistForLocation(host)
            LOCATION_BLOCKED_WEBSITES -> customerRepository.addToBlacklistForLocation(host)
        }
        disposables.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ policy ->
                    view.onWebsiteAdded()
                    // The reply is the updated policy, so the list is shown without another load.
                    view.showWebsites(if (approved) policy.approvedWebsites else policy.blockedWebsites)
                }, view::showError)
        )
    }

    /** Removes [website] from the list, then shows the list as the cloud has it. */
    fun remove(website: String) {
        val call: Completable = when (type) {
            DEVICE_APPROVED_WEBSITES -> customerRepository.removeFromWhitelistForDevice(id, website)
            DEVICE_BLOCKED_WEBSITES -> customerRepository.removeFromBlacklistForDevice(id, website)
            PERSON_APPROVED_WEBSITES -> customerRepository.removeFromWhitelistForPerson(id, website)
            PERSON_BLOCKED_WEBSITES -> customerRepository.removeFromBlacklistForPerson(id, website)
            LOCATION_APPROVED_WEBSITES -> customerRepository.removeFromWhitelistForLocation(website)
            LOCATION_BLOCKED_WEBSITES -> customerRepository.removeFromBlacklistForLocation(website)
        }
        // On success the list is read again instead of edited locally, so it shows what the cloud
        // kept.
        disposables.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ load() }, view::showError)
        )
    }

    /**
     * Cancels pending calls so that no result reaches a view that is gone.
     */
    fun stop() = disposables.clear()
}
