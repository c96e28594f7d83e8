/*
 * Fronts a customer's home network account, combining a remote REST API, a local database cache,
 * session preferences and an in-memory cache. Most calls read the current userId and locationId
 * from appPrefs at the moment a stream is built, so switching location in the session changes
 * which home later calls target. Readers that take a CachePolicy emit from the database only, from
 * the network only, or (for null or any other value) the cached value first and then the network
 * value. Many network results are written back into database tables through doOnNext or
 * doOnSuccess, often without waiting for the write. getHomeFacade is the shared refresh path that
 * rewrites the person, device, node, subscription, graph and summary tables from one response.
 */
package com.zenlafen.plume.data.source.remote.api

import android.text.TextUtils
import cache.InMemoryCache
import com.google.android.gms.maps.model.LatLng
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.galdenix.wifi.domain.core.model.NodeDomainModel
import com.zenlafen.plume.data.model.entity.AutoBlockedHourlyCounts
import com.zenlafen.plume.data.model.entity.CustomerByNodeId
import com.zenlafen.plume.data.model.entity.DashboardResponse
import com.zenlafen.plume.data.model.entity.DeviceToken
import com.zenlafen.plume.data.model.entity.IspDashboardResponse
import com.zenlafen.plume.data.model.entity.LoginRequest
import com.zenlafen.plume.data.model.entity.LoginResponse
import com.zenlafen.plume.data.model.entity.MonitorMode
import com.zenlafen.plume.data.model.entity.MotionSensitivity
import com.zenlafen.plume.data.model.entity.PasswordLessToken
import com.zenlafen.plume.data.model.entity.PutDeviceRequest
import com.zenlafen.plume.data.model.entity.SecurityEvent
import com.zenlafen.plume.data.model.entity.SignUpRequest
import com.zenlafen.plume.data.model.entity.SpeedTestSettingResponse
import com.zenlafen.plume.data.model.entity.MeldaRoDetection
import com.zenlafen.plume.data.model.entity.WifiNetworkResponse
import com.zenlafen.plume.data.model.entity.meldaro.SoundingStatesRequest
import com.zenlafen.plume.data.model.entity.meldaro.SoundingStatesResponse
import com.zenlafen.plume.data.model.hallasan.SamsungAccountLink
import com.zenlafen.plume.data.source.local.AppDatabase
import com.zenlafen.plume.domain.entity.HomeSecurity
import com.zenlafen.plume.domain.entity.Location
import com.zenlafen.plume.domain.entity.customer.Customer
import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.domain.entity.device.Freeze
import com.zenlafen.plume.domain.entity.device.QuarantineRequest
import com.zenlafen.plume.domain.entity.device.TimeTemplate
import com.zenlafen.plume.domain.entity.device.TimeoutAutoExpire
import com.zenlafen.plume.domain.entity.homefacade.FirmwareInfo
import com.zenlafen.plume.domain.entity.homefacade.ForceGraph
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.domain.entity.homefacade.WifiNetwork
import com.zenlafen.plume.domain.entity.network.EmptyResponse
import com.zenlafen.plume.domain.entity.node.Node
import com.zenlafen.plume.domain.entity.onboarding.OnboardingStatusRequest
import com.zenlafen.plume.domain.entity.person.Person
import com.zenlafen.plume.domain.entity.security.SecurityPolicy
import com.zenlafen.plume.domain.entity.subscription.Subscription
import domain.DeviceDomainModel2
import domain.DeviceSecurityPolicyDomainModel
import com.galdenix.wifi.domain.torrenix.model.hostaddress.HostAddressDomainModel
import com.galdenix.wifi.domain.core.model.PersonDomainModel
import domain.SecurityPolicyDomainModel
import freeze.FreezeSettingsHelper
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import mapper.toDao
import mapper.toDomain
import mapper.toDomainForNodeList
import mapper.toEntity
import retrofit2.HttpException
import nodelist.NodeListItem
import prefs.PartnerPrefs
import repository.UserDeviceRepository
import session.AccountSession
import java.util.concurrent.TimeUnit

/**
 * Two CustomerApi instances are injected: pollingCustomerApi is used only by the customer getter,
 * and every other remote call goes through customerApi, apart from the device-token update, which
 * uses baseApi. appPrefs and customerApi are mutable, so they can be replaced after construction.
 */
open class CustomerRepository constructor(
    var appPrefs: AccountSession,
    private val partnerPrefs: PartnerPrefs,
    var customerApi: CustomerApi,
    private val pollingCustomerApi: CustomerApi,
    private val baseApi: BaseApi,
    private val appDatabase: AppDatabase,
    private val inMemoryCache: InMemoryCache,
    private val schedulerProvider: SchedulerProvider
) : UserDeviceRepository {
    //
    // # Account
    //

    val persons: Observable<List<Person>>
        get() = if (appPrefs.isAutoLogin) {
            // In auto-login mode the stream emits one empty list and completes, with no database
            // or network access.
            Observable.just(arrayListOf())
        } else {
            // concat subscribes to the network call only after the database stream completes, so
            // the cached list always comes first. The network list is written to
            // personWithDevicesDao inside doOnNext, before subscribers receive it.
            Observable.concat(
                appDatabase.personDao().all.toObservable()
                    .doOnError { t: Throwable ->
                        ErrorLogger.log(t, "Database error")
                    }, customerApi.getPersons(appPrefs.userId, appPrefs.locationId)
                    .toObservable().doOnNext { people ->
                        appDatabase.personWithDevicesDao().insertAll(people)
                    }
            )
        }

    /**
     * Emits the cached nodes and then the network nodes. Unlike getNodes, the network list read
     * here is not stored back into the node table.
     */
    val nodes: Observable<List<NodeDomainModel>>
        get() {
            val fromCache = appDatabase.nodeDao().all
                .map { nodes -> nodes.map { it.toDomain() } }.toObservable()
                .doOnError { t: Throwable ->
                    ErrorLogger.log(t, "Database error")
                }

            // The "nodes" filter asks the home facade for node data only, and HomeFacade::nodes
            // takes that list out of the response.
            val fromNetwork = customerApi.getHomeFacade(
                appPrefs.userId, appPrefs.locationId, "nodes"
            ).map(HomeFacade::nodes)
                .map { nodes -> nodes.map { it.toDomain() } }
                .toObservable()

            return Observable.concat(fromCache, fromNetwork)
        }

    val nodesForNodeList: Observable<List<NodeListItem>>
        get() {
            val fromCache = appDatabase.nodeDao().all
                .map { nodes -> nodes.map { it.toDomainForNodeList() } }.toObservable()
                .doOnError { t: Throwable ->
                    ErrorLogger.log(t, "Database error")
                }

            val fromNetwork = customerApi.getHomeFacade(
                appPrefs.userId, appPrefs.locationId, "nodes"
            ).map(HomeFacade::nodes)
                .map { nodes -> nodes.map { it.toDomainForNodeList() } }
                .toObservable()

            return Observable.concat(fromCache, fromNetwork)
        }

    /**
     * A null policy falls through to the default branch, so the caller receives the cached list
     * followed by the network list.
     */
    fun getNodes(policy: CachePolicy?): Observable<List<NodeDomainModel>> {
        val fromCache = appDatabase.nodeDao().all
            .map { nodes -> nodes.map { it.toDomain() } }.toObservable()
            .doOnError { t: Throwable ->
                ErrorLogger.log(t, "Database error")
            }

        // remoteNodes saves its result through saveNodes, which empties the node table before
        // refilling it. Any network read made here therefore replaces the cache.
        val fromNetwork = remoteNodes.toObservable()

        return when (policy) {
            CachePolicy.CACHE_ONLY -> fromCache
            CachePolicy.NETWORK_ONLY -> fromNetwork
            else -> Observable.concat(fromCache, fromNetwork)
        }
    }

    /**
     * Fetches the person from the server, updates the cached person row, then converts it to the
     * domain model. A failed request reaches the caller and skips the cache update.
     */
    fun getPerson(id: String): Single<PersonDomainModel> {
        return customerApi.getPersonDetails(appPrefs.userId, appPrefs.locationId, id)
            .doOnSuccess {
                appDatabase.personDao().update(it)
            }
            .map { it.toDomain() }
    }

    /**
     * The default branch uses merge, not concat, so the local and remote lookups run at the same
     * time. Either result may arrive first.
     */
    fun getPerson(policy: CachePolicy?, personId: String?): Observable<PersonDomainModel> {
        return when (policy) {
            CachePolicy.CACHE_ONLY -> personFromLocal(personId)
            CachePolicy.NETWORK_ONLY -> personFromRemote(personId)
            else -> Observable.merge(personFromLocal(personId), personFromRemote(personId))
        }.map { it.toDomain() }
    }

    /**
     * fromCache reads the node row by id. fromNetwork keeps only the first pod-details emission,
     * inserts it into the node table and drops the value. If the server emits nothing,
     * firstOrError makes fromNetwork fail.
     */
    fun getNodeById(
        nodeId: String?,
        policy: CachePolicy?
    ): Flowable<Node> {
        val fromCache = appDatabase.nodeDao().findById(nodeId)
        val fromNetwork =
            customerApi.getPodDetails(appPrefs.userId, appPrefs.locationId, nodeId)
                .doOnNext { node ->
                    appDatabase.nodeDao().insert(node)
                }.firstOrError().ignoreElement()

        return when (policy) {
            CachePolicy.CACHE_ONLY -> fromCache
            // In NETWORK_ONLY mode the cache is read only after the network insert completes, so
            // the first emitted node already reflects the server.
            CachePolicy.NETWORK_ONLY -> fromNetwork.andThen(fromCache)
            else -> fromCache.mergeWith(fromNetwork)
        }
    }

    /**
     * These event queries go straight to the server and are not cached. limit and direction are
     * passed through unchanged to control the page size and the ordering.
     */
    fun getPersonSecurityEvents(
        personId: String?,
        eventType: String?,
        deviceMac: String?,
        limit: Int,
        direction: String?
    ): Single<List<SecurityEvent>> {
        return customerApi.getPersonBlockEvent(
            appPrefs.userId,
            appPrefs.locationId,
            personId,
            eventType,
            deviceMac,
            limit,
            direction
        )
    }

    fun getLocationSecurityEvents(
        eventType: String?,
        deviceMac: String?,
        limit: Int,
        direction: String?
    ): Single<List<SecurityEvent>> {
        return customerApi.getLocationBlockEvent(
            appPrefs.userId,
            appPrefs.locationId,
            eventType,
            deviceMac,
            limit,
            direction
        )
    }

    fun getDeviceSecurityEvents(
        deviceId: String?,
        eventType: String?,
        deviceMac: String?,
        limit: Int,
        direction: String?
    ): Single<List<SecurityEvent>> {
        return customerApi.getDeviceBlockEvent(
            appPrefs.userId,
            appPrefs.locationId,
            deviceId,
            eventType,
            deviceMac,
            limit,
            direction
        )
    }

    /**
     * Hourly blocked-event counts come straight from the API for one person, for the whole
     * location (below) or for one device MAC. None of these results are cached.
     */
    fun getPersonBlockedEventCounts(personId: String?): Single<AutoBlockedHourlyCounts> {
        return customerApi.getPersonBlockedEventCounts(
            appPrefs.userId,
            appPrefs.locationId,
            personId
        )
    }

    fun getLocationBlockedEventCounts(): Single<AutoBlockedHourlyCounts> {
        return customerApi.getLocationBlockedEventCounts(
            appPrefs.userId,
            appPrefs.locationId
        )
    }

    fun getDeviceBlockedEventCounts(mac: String?): Single<AutoBlockedHourlyCounts> {
        return customerApi.getDeviceBlockedEventCounts(
            appPrefs.userId,
            appPrefs.locationId,
            mac,
        )
    }


    /**
     * Each cached person object is changed in place: its devices field is filled from the joined
     * row before the person is added to the result list.
     */
    fun getPersonsWithDevices(policy: CachePolicy?): Observable<List<PersonDomainModel>> {
        val fromCache =
            appDatabase.personWithDevicesDao().getAllOnce().doOnError { t: Throwable ->
                ErrorLogger.log(t, "Database error")
            }.map<List<Person>> { personWithDevicesList ->
                ArrayList<Person>().also {
                    for (personWithDevices in personWithDevicesList) {
                        personWithDevices.person.devices = personWithDevices.devices
                        it.add(personWithDevices.person)
                    }
                }
            }.toObservable()

        return when (policy) {
            // Only CACHE_ONLY reads the joined table. Every other policy, NETWORK_ONLY included,
            // uses persons, which emits cached rows before network rows, or a single empty list in
            // auto-login mode.
            CachePolicy.CACHE_ONLY -> fromCache
            else -> persons
        }.map { it.toDomain() }
    }

    /**
     * Each list emitted by the DAO is split into single rows, devices are attached to each person,
     * the rows are mapped and then collected back into one list. An empty DAO list therefore
     * produces an empty list, not silence.
     */
    val personsFlowable: Flowable<List<PersonDomainModel>>
        get() = if (appPrefs.isAutoLogin) {
            Flowable.just(arrayListOf())
        } else {
            appDatabase.personWithDevicesDao().all.doOnError { t ->
                ErrorLogger.log(t, "Database error")
            }.flatMap {
                Flowable.fromIterable(it)
                    .map { personWithDevices ->
                        personWithDevices.person.devices = personWithDevices.devices
                        return@map personWithDevices.person
                    }
                    .map { it.toDomain() }
                    .toList()
                    .toFlowable()
            }
        }

    /**
     * This matches getPersonsWithDevices, except that the cache branch reads the DAO's all stream
     * instead of getAllOnce.
     */
    fun getPersonsWithDevicesFlowable(policy: CachePolicy?): Observable<List<PersonDomainModel>> {
        val fromCache =
            appDatabase.personWithDevicesDao().all.doOnError { t: Throwable ->
                ErrorLogger.log(t, "Database error")
            }.map<List<Person>> { personWithDevicesList ->
                ArrayList<Person>().also {
                    for (personWithDevices in personWithDevicesList) {
                        personWithDevices.person.devices = personWithDevices.devices
                        it.add(personWithDevices.person)
                    }
                }
            }.toObservable()

        return when (policy) {
            CachePolicy.CACHE_ONLY -> fromCache
            else -> persons
        }.map { it.toDomain() }
    }

    /**
     * After the server creates the person, the persons and devices tables are refreshed through
     * getHomeFacade before the created person is returned. If that refresh fails, the whole Single
     * fails, even though the person was created on the server.
     */
    fun createPerson(newPerson: Person): Single<Person> =
        customerApi.createPerson(appPrefs.userId, appPrefs.locationId, newPerson)
            .flatMap { p ->
                getHomeFacade("persons", "devices").singleOrError().map { _: HomeFacade? ->
                    p
                }
            }

    /** Turns the person's home/away notifications on or off on the cloud. */
    fun setHomeAwayNotification(personId: String, enabled: Boolean): Single<Person> =
        customerApi.editPerson(
            appPrefs.userId, appPrefs.locationId, personId,
            Person(personId).apply { homeAwayNotification = enabled }
        )

    /**
     * A null domain sends a null body. The edited person is returned only after the persons and
     * devices cache has been refreshed, and the returned type is nullable.
     */
    fun editPerson(personId: String?, domain: PersonDomainModel?) =
        customerApi.editPerson(
            appPrefs.userId, appPrefs.locationId,
            personId, domain?.toEntity()
        ).flatMap { person ->
            getHomeFacade("persons", "devices").singleOrError().map {
                person?.toDomain()
            }
        }

    /**
     * Each host-list change here targets one person, and each added entry returns the resulting
     * policy mapped to the domain model. Removals are keyed by the dns string. No local cache is
     * touched.
     */
    fun addToWhitelistForPerson(
        personId: String?,
        params: HostAddressDomainModel?
    ): Single<SecurityPolicyDomainModel> {
        return customerApi.whitelistSiteForPerson(
            appPrefs.userId,
            appPrefs.locationId,
            personId,
            params?.toEntity()
        ).map { it.toDomain() }
    }


    fun removeFromWhitelistForPerson(
        personId: String?,
        dns: String?
    ): Completable {
        return customerApi.removeWhitelistSiteForPerson(
            appPrefs.userId,
            appPrefs.locationId,
            personId,
            dns
        )
    }

    fun addToBlacklistForPerson(
        personId: String?,
        params: HostAddressDomainModel?
    ): Single<SecurityPolicyDomainModel> {
        return customerApi.blacklistSiteForPerson(
            appPrefs.userId,
            appPrefs.locationId,
            personId,
            params?.toEntity()
        ).map { it.toDomain() }
    }

    fun removeFromBlacklistForPerson(personId: String?, dns: String?): Completable {
        return customerApi.bremoveBlacklistSiteForPerson(
            appPrefs.userId,
            appPrefs.locationId,
            personId,
            dns
        )
    }

    /**
     * Both personId and deviceId are sent, and the server returns the updated person, which is not
     * cached here.
     */
    fun setSecurityPolicy(
        personId: String?,
        deviceId: String?,
        policy: SecurityPolicy?
    ): Single<Person> {
        return customerApi.setSecurityPolicy(
            appPrefs.userId, appPrefs.locationId,
            personId, deviceId, policy
        )
    }

    /**
     * Completable.fromObservable completes only when the persons-and-devices refresh completes. A
     * refresh error fails the whole call.
     */
    fun unassignSingleDeviceFromPerson(
        personId: String?,
        deviceMacAddress: String?
    ): Completable {
        return customerApi.unassignSingleDeviceFromPerson(
            appPrefs.userId, appPrefs.locationId,
            personId, deviceMacAddress
        ).andThen(Completable.fromObservable(getHomeFacade("persons", "devices")))
    }

    /**
     * The cleanup runs only after the server delete succeeds. personId must not be null, because
     * the freeze-settings step dereferences it with !!.
     */
    fun deletePerson(personId: String?): Completable {
        return customerApi.deletePerson(appPrefs.userId, appPrefs.locationId, personId)
            .doOnComplete {
                appDatabase.personDao().deletePerson(personId)
                // The devices refresh starts without being waited for, so the Completable can
                // complete before it finishes. Its errors are logged and do not reach the caller.
                getHomeFacade("devices").subscribe({ }, { t: Throwable ->
                    ErrorLogger.log(t, "failed to getHomeFacade")
                })
                // The deleted person is removed from the stored home freeze settings, which keeps
                // those settings from referring to an id that no longer exists.
                appPrefs.homeFreezeSettings =
                    FreezeSettingsHelper.removePerson(appPrefs.homeFreezeSettings, personId!!)
            }
    }

    //time auto expire
    fun updateTimeoutForPerson(
        personId: String,
        expire: TimeoutAutoExpire?
    ): Single<PersonDomainModel> {
        // Auto-login sessions fail at once with AutoLoginException and send no request. Otherwise
        // the person is refetched after the update, which also refreshes the cached person row.
        return if (appPrefs.isAutoLogin)
            Single.error(AutoLoginException())
        else {
            customerApi.updateTimeoutForPeople(
                appPrefs.userId,
                appPrefs.locationId,
                personId,
                expire
            ).flatMap {
                getPerson(personId)
            }

        }
    }

    /**
     * This uses the same auto-login guard. After the server removes the timeout, getPerson
     * refreshes the cached person, and its value is discarded.
     */
    fun deleteTimeoutForPerson(personId: String): Completable =
        if (appPrefs.isAutoLogin)
            Completable.error(AutoLoginException())
        else {
            customerApi.deleteTimeoutForPeople(
                appPrefs.userId,
                appPrefs.locationId,
                personId
            )
                .andThen(getPerson(personId).toCompletable())
        }

    /**
     * Only the server is called, and cached node rows are left as they are.
     */
    fun deleteAllNodes(): Completable =
        customerApi.deleteAllNodes(appPrefs.userId, appPrefs.locationId)

    /**
     * The cached node row is deleted without waiting for the result, so the returned Completable
     * may complete before the row is gone.
     */
    fun deleteNode(nodeId: String?): Completable {
        return customerApi.deleteNode(appPrefs.userId, appPrefs.locationId, nodeId)
            .doOnComplete {
                appDatabase.nodeDao().deleteNode(nodeId).subscribe()
            }
    }

    // value added services
    fun addToWhitelistForLocation(params: HostAddressDomainModel?): Single<SecurityPolicyDomainModel> =
        customerApi.whitelistSiteForLocation(
            appPrefs.userId,
            appPrefs.locationId,
            params?.toEntity()
        )
            .map { it.toDomain() }

    /**
     * Location-wide host-list calls send only the dns string with the session ids, and the local
     * cache is not changed.
     */
    fun removeFromWhitelistForLocation(dns: String?): Completable =
        customerApi.removeWhitelistSiteForLocation(
            appPrefs.userId,
            appPrefs.locationId,
            dns
        )

    fun addToBlacklistForLocation(params: HostAddressDomainModel?): Single<SecurityPolicyDomainModel> =
        customerApi.blacklistSiteForLocation(
            appPrefs.userId,
            appPrefs.locationId,
            params?.toEntity()
        )
            .map { it.toDomain() }

    fun removeFromBlacklistForLocation(dns: String?): Completable =
        customerApi.removeBlacklistSiteForLocation(
            appPrefs.userId,
            appPrefs.locationId,
            dns
        )

    /**
     * Both deviceId and personId are sent, and the server decides which policy the dns entry is
     * removed from.
     */
    fun removeApprovedWebsite(
        deviceId: String?,
        personId: String?,
        dns: String?
    ): Completable =
        customerApi.removeApprovedWebsite(
            appPrefs.userId,
            appPrefs.locationId,
            deviceId,
            personId,
            dns
        )

    fun removeBlockedWebsite(
        deviceId: String?,
        personId: String?,
        dns: String?
    ): Completable =
        customerApi.removeBlockedWebsite(
            appPrefs.userId,
            appPrefs.locationId,
            deviceId,
            personId,
            dns
        )

    /**
     * These location-level removals differ from removeFromWhitelistForLocation only in the
     * endpoint they call.
     */
    fun removeLocationApprovedWebsite(dns: String?): Completable =
        customerApi.removeLocationApprovedWebsite(
            appPrefs.userId,
            appPrefs.locationId,
            dns
        )

    fun removeLocationBlockedWebsite(dns: String?): Completable =
        customerApi.removeLocationBlockedWebsite(
            appPrefs.userId,
            appPrefs.locationId,
            dns
        )

    /**
     * Device-level host-list changes are keyed by deviceId and return the resulting policy mapped
     * to the domain model.
     */
    fun addToWhitelistForDevice(
        deviceId: String?,
        params: HostAddressDomainModel?
    ): Single<SecurityPolicyDomainModel> =
        customerApi.whitelistSiteForDevice(
            appPrefs.userId,
            appPrefs.locationId,
            deviceId,
            params?.toEntity()
        )
            .map { it.toDomain() }

    fun removeFromWhitelistForDevice(deviceId: String?, dns: String?): Completable =
        customerApi.removeWhitelistSiteForDevice(
            appPrefs.userId,
            appPrefs.locationId,
            deviceId,
            dns
        )

    fun addToBlacklistForDevice(
        deviceId: String?,
        params: HostAddressDomainModel?
    ): Single<SecurityPolicyDomainModel> =
        customerApi.blacklistSiteForDevice(
            appPrefs.userId,
            appPrefs.locationId,
            deviceId,
            params?.toEntity()
        )
            .map { it.toDomain() }

    fun removeFromBlacklistForDevice(deviceId: String?, dns: String?): Completable =
        customerApi.removeBlacklistSiteForDevice(
            appPrefs.userId,
            appPrefs.locationId,
            deviceId,
            dns
        )

    /** A person's own policy, from the person's record (an empty one where it has none). */
    fun getPersonSecurityPolicy(personId: String?): Single<SecurityPolicyDomainModel> =
        customerApi.getPersonDetails(appPrefs.userId, appPrefs.locationId, personId)
            .map { (it.securityPolicy ?: SecurityPolicy()).toDomain() }

    /**
     * The device policy is looked up by MAC address and mapped to the domain model. It is not
     * cached.
     */
    fun getDeviceSecurityPolicy(mac: String?): Single<DeviceSecurityPolicyDomainModel> =
        customerApi.getDeviceSecurityPolicy(appPrefs.userId, appPrefs.locationId, mac)
            .map { it.toDomain() }


    // getcustomerbynode by node id

    fun getCustomerByNodeId(nodeId: String?): Single<CustomerByNodeId> {
        // Only the node id is sent, not the session ids, and the request is subscribed on the IO
        // scheduler.
        return customerApi.getCustomerByNodeId(nodeId)
            .subscribeOn(Schedulers.io())
    }

    // get auth token

    fun createPasswordLessTokenByCustomer(customerByNodeId: CustomerByNodeId?): Single<PasswordLessToken> {
        // The destructured first component of the returned token is stored as
        // appPrefs.passwordLessToken before the caller's success handler runs.
        return customerApi.createPasswordLessTokenByCustomer(customerByNodeId)
            .doOnSuccess { (accessToken) ->
                appPrefs.passwordLessToken = accessToken
            }.subscribeOn(Schedulers.io())
    }

    /**
     * This works like the customer-based variant but also sends the node id. The token is saved
     * the same way.
     */
    fun createPasswordLessTokenByNode(nodeId: String?, customerByNodeId: CustomerByNodeId?): Single<PasswordLessToken> {
        return customerApi.createPasswordLessTokenByNode(nodeId, customerByNodeId)
            .doOnSuccess { (accessToken) ->
                appPrefs.passwordLessToken = accessToken
            }.subscribeOn(Schedulers.io())
    }

    // Location
    fun getIspDashboard(): Single<IspDashboardResponse> {
        // The subscription is already placed on the IO scheduler, so callers only choose where to
        // observe.
        return customerApi.getIspDashboard(appPrefs.userId, appPrefs.locationId)
            .subscribeOn(Schedulers.io())
    }

    fun ispSpeedTest(): Completable =
        customerApi.ispSpeedTest(appPrefs.userId, appPrefs.locationId)

    /**
     * The location comes from preferences, and no request is made.
     */
    fun getLocationData(): LatLng {
        return appPrefs.locationData
    }


    //MISC

    /**
     * Clears ALL cache
     */
    fun clearCache(): Disposable = Completable.fromAction {
        // The action runs on the IO scheduler as soon as clearCache is called, and the caller gets
        // the Disposable. If any clear throws, the clears after it are skipped and the error is
        // logged.
        appDatabase.dashboardDao().clear()
        appDatabase.forceGraphDao().clear()
        appDatabase.nodeDao().clear()
        appDatabase.subscriptionDao().clear()
        appDatabase.personDao().clear()
        appDatabase.deviceDao().clear()
        appDatabase.customerDao().clear()
        appDatabase.locationDao().clear()
        appDatabase.summaryDao().clear()
    }.subscribeOn(Schedulers.io())
        .subscribe({ }, { t ->
            ErrorLogger.log(t, "Failed to clear cache")
        })

    /**
     * Reads cached device rows and maps them to domain models, logging database errors before
     * passing them on.
     */
    private fun localDevices(): Observable<List<DeviceDomainModel2>> =
        appDatabase.deviceDao().all.toObservable()
            .map { devices -> devices.map { it.toDomain() } }
            .doOnError { ErrorLogger.log(it, "Database error") }

    /**
     * The cached person's devices field is filled from the joined rows, so the returned Person
     * carries its devices.
     */
    private fun personFromLocal(personId: String?): Observable<Person> =
        appDatabase.personWithDevicesDao().findPersonWithDevices(personId)
            .doOnError { ErrorLogger.log(it, "Database error") }
            .map { personWithDevices ->
                personWithDevices.person.devices = personWithDevices.devices
                return@map personWithDevices.person
            }.toObservable()

    /**
     * Fetches the person's details from the server and does not cache them.
     */
    private fun personFromRemote(personId: String?): Observable<Person> =
        customerApi.getPersonDetails(
            appPrefs.userId,
            appPrefs.locationId, personId
        )
            .toObservable()

    /**
     * Used by the policy-based person readers so that their final map turns List<Person> into
     * List<PersonDomainModel>.
     */
    private fun List<Person>.toDomain(): List<PersonDomainModel> = map { it.toDomain() }

    /**
     * The dashboard object passed in is changed in place and stored, so the cached dashboard
     * follows the server's reply.
     */
    fun changeIspSpeedTest(
        isEnabled: Boolean,
        dashboardResponse: DashboardResponse
    ): Single<SpeedTestSettingResponse> =
        customerApi.putSpeedTestEnabled(
            appPrefs.userId,
            appPrefs.locationId,
            SpeedTestEnableRequest(isEnabled)
        ).doOnSuccess {
            // The server's enable flag is copied, not isEnabled, so the cache shows what the
            // server actually accepted.
            dashboardResponse.dashboard.autoRun.enable =
                it.ispSpeedTestConfiguration.enable
            appDatabase.dashboardDao().insert(dashboardResponse)
        }

    // Subscription
    val subscription: Observable<Subscription>
        get() = Observable.concat(
            appDatabase.subscriptionDao().findByLocationId(appPrefs.locationId).toObservable()
                .doOnError { ErrorLogger.log(it, "Database error") },
            customerApi.getHomeFacade(appPrefs.userId, appPrefs.locationId, "subscription")
                .map { t ->
                    Observable.create { emitter: ObservableEmitter<Any> ->
                        //save sub locally
                        t.subscription!!.keyLocationid = appPrefs.locationId
                        // The locationId stamp and the insert both run later on a computation
                        // thread and are not waited for. The subscription is returned on the next
                        // line straight away.
                        appDatabase.subscriptionDao().insert(t.subscription).subscribe()
                        emitter.onComplete()
                    }.subscribeOn(Schedulers.computation())
                        .subscribe()
                    // This value becomes the network emission that follows the cached
                    // subscription.
                    t.subscription
                }.toObservable()
        )

    /**
     * Works like subscription, except that both the cache lookup and the home-facade request use
     * the given id instead of the session's locationId. The userId still comes from the session.
     */
    fun getSubscriptionByLocationId(id: String?): Observable<Subscription> =

        Observable.concat(
            appDatabase.subscriptionDao().findByLocationId(id).toObservable()
                .doOnError { ErrorLogger.log(it, "Database error") },
            customerApi.getHomeFacade(appPrefs.userId, id, "subscription")
                .map { t ->
                    Observable.create { emitter: ObservableEmitter<Any> ->
                        //save sub locally
                        t.subscription!!.keyLocationid = id
                        appDatabase.subscriptionDao().insert(t.subscription).subscribe()
                        emitter.onComplete()
                    }.subscribeOn(Schedulers.computation())
                        .subscribe()
                    t.subscription
                }.toObservable()
        )

    // get Devices
    fun getDevices(policy: CachePolicy?): Observable<List<DeviceDomainModel2>> {
        // Both streams are built up front, but only the ones in the chosen branch are subscribed.
        val local = localDevices()
        val remote = remoteDevicesObservable
        return when (policy) {
            CachePolicy.CACHE_ONLY -> local

            // The remote branch also writes the fetched list into the device table, through
            // remoteDevicesObservable.
            CachePolicy.NETWORK_ONLY -> remote

            else -> Observable.concat(local, remote)
        }
    }

    /**
     * Reads the database only, with no network call. Every list the DAO's flowable emits is mapped
     * to domain devices.
     */
    open val devicesFlowable: Flowable<List<DeviceDomainModel2>>
        get() = appDatabase.deviceDao().allFlowable
            .map { devices -> devices.map { it.toDomain() } }
            .doOnError { ErrorLogger.log(it, "Database error") }

    /**
     * The remote fetch refreshes the cached device table. The callback runs on the main thread
     * only when the fetch completes; on failure it is not called, and the error is only logged.
     */
    override fun getUserDevices(callback: () -> Unit) {
        remoteDevicesObservable
            .observeOn(schedulerProvider.mainThread())
            .doOnComplete {
                callback.invoke()
            }.subscribe({ }, { t: Throwable ->
                ErrorLogger.log(t, "failed to get user devices")
            })

    }

    /**
     * When the partner has bandwidth enabled, "bandwidthData" is requested as an extra field;
     * otherwise an empty string is sent. The fetched device is written to the device table once it
     * is mapped.
     */
    fun getDevice(macAddress: String?): Single<DeviceDomainModel2> {
        return customerApi.getDevice(
            appPrefs.userId, appPrefs.locationId, macAddress,
            if (partnerPrefs.isBandwidthEnabled()) "bandwidthData" else ""
        ).map { it.toDomain() }.doOnSuccess { device ->
            appDatabase.deviceDao().insert(device.toDao())
        }
    }

    /**
     * Reads the database entity directly, without mapping. If no row matches, the Maybe completes
     * empty.
     */
    fun getDeviceMaybe(mac: String?): Maybe<Device> =
        appDatabase.deviceDao().findByMac(mac)

    fun getDeviceFlowable(mac: String?): Flowable<DeviceDomainModel2> {
        // replay(1).refCount() lets subscribers of this one returned Flowable share a single
        // database subscription and gives late subscribers the latest row. Each call builds a new
        // shared stream, and the mapping after it runs per subscriber.
        return appDatabase.deviceDao().findFlowableByMac(mac).replay(1).refCount()
            .map { it.toDomain() }
            .doOnError { ErrorLogger.log(it, "Database error") }
    }

    /**
     * Each access builds a new request for the "devices" facade filter, reading userId and
     * locationId at that moment.
     */
    private val remoteDevicesObservable: Observable<List<DeviceDomainModel2>>
        get() = customerApi.getHomeFacade(
            appPrefs.userId, appPrefs.locationId, "devices"
        ).map(HomeFacade::devices)
            .map { devices -> devices.map { it.toDomain() } }
            .toObservable()
            .doOnNext {
                // Every device list from the network is written to legacyUserDeviceDao without
                // waiting for the write. A device whose person is not cached yet breaks the
                // table's foreign key: that write fails and is logged like the other cache errors.
                appDatabase.deviceDao().insertAll(it.map { domain -> domain.toDao() })
                    .subscribe({}, { t -> ErrorLogger.log(t, "Database error") })
            }

    fun saveDeviceFreeze(
        macId: String?,
        id: String?,
        templateParams: TimeTemplate?
    ): Completable {
        // The server freeze runs first. The cached device row is then read by MAC, which must not
        // be null, and passed to saveFreeze. Last, the device is refetched so the cache holds the
        // server state.
        return customerApi.freezeDevice(appPrefs.userId, appPrefs.locationId, macId, id, templateParams)
            .flatMap { appDatabase.deviceDao().get(macId!!) }
            .flatMapCompletable { freezeModel ->
                appDatabase.deviceDao().saveFreeze(freezeModel!!)
            }.andThen(getDevice(macId).toCompletable())
    }

    // delete device freeze template
    fun removeDeviceFreeze(macId: String?, mode: String?): Completable {
        // This matches saveDeviceFreeze, except that the server delete is a Completable and is
        // chained with andThen. The local read, save and refetch happen only after that delete
        // succeeds.
        return customerApi.deleteDeviceFreezeTemplate(
            appPrefs.userId,
            appPrefs.locationId,
            macId,
            mode
        )
            .andThen(appDatabase.deviceDao().get(macId!!))
            .flatMapCompletable { freezeModel ->
                appDatabase.deviceDao().saveFreeze(freezeModel!!)
            }.andThen(getDevice(macId).toCompletable())
    }

    //delete all device freeze mode
    fun removeAllDeviceFreeze(macId: String?): Completable {
        // Nothing local is written before the refetch, which alone brings the cached device up to
        // date.
        return customerApi.deleteAllDeviceFreezeTemplate(
            appPrefs.userId,
            appPrefs.locationId,
            macId
        ).andThen(getDevice(macId).toCompletable())
    }

    /**
     * Auto-login sessions fail at once. Otherwise the device is deleted and persons and devices
     * are refreshed, and only then is the MAC, which must not be null, removed from the home
     * freeze settings.
     */
    fun removeDevice(mac: String?): Completable {
        return if (appPrefs.isAutoLogin)
            Completable.error(AutoLoginException())
        else {
            customerApi.deleteDeviceByMac(appPrefs.userId, appPrefs.locationId, mac)
                .andThen(Completable.fromObservable(getHomeFacade("persons", "devices")))
                .doOnComplete {
                    appPrefs.homeFreezeSettings =
                        FreezeSettingsHelper.removeDevice(appPrefs.homeFreezeSettings, mac!!)
                }
        }
    }

    /**
     * The whole request object is sent to the permanent unquarantine endpoint, and nothing is
     * cached.
     */
    fun unQuarantineDevice(mac: String?, request: QuarantineRequest?): Completable {
        return customerApi.unQuarantineDevicePermanently(
            appPrefs.userId,
            appPrefs.locationId,
            mac,
            request
        )
    }

    fun backDeviceToQuarantine(
        mac: String?,
        request: QuarantineRequest
    ): Completable {
        // Of the request, only its fqdn is sent.
        return customerApi.backDeviceToQuarantine(
            appPrefs.userId,
            appPrefs.locationId,
            mac,
            request.fqdn
        )
    }

    /**
     * Only the userId and MAC are sent, with no locationId, and the cached device is not updated.
     */
    fun updateDeviceName(mac: String?, name: String?): Completable =
        customerApi.putDevice(appPrefs.userId, mac, PutDeviceRequest(name))

    //time auto expire
    fun updateTimeoutForDevice(mac: String?, expire: TimeoutAutoExpire?): Single<Freeze> {
        // The auto-login guard matches the other timeout calls. After the update, the device is
        // refetched to refresh the cache, but the Freeze returned by the update is what gets
        // emitted.
        return if (appPrefs.isAutoLogin)
            Single.error(AutoLoginException())
        else {
            customerApi.updateTimeoutForDevice(appPrefs.userId, appPrefs.locationId, mac, expire)
                .flatMap { freeze ->
                    getDevice(mac).map { freeze }
                }
        }
    }

    fun deleteTimeoutForDevice(mac: String?): Completable {
        // The device is refetched after the timeout is deleted, so the cache reflects the removal.
        return if (appPrefs.isAutoLogin)
            Completable.error(AutoLoginException())
        else {
            customerApi.deleteTimeoutForDevice(appPrefs.userId, appPrefs.locationId, mac)
                .andThen(getDevice(mac).toCompletable())
        }
    }

    // Node
    fun getSoundingState(): Single<SoundingStatesResponse> {
        // A direct request with no caching.
        return customerApi.getSoundingState(appPrefs.userId, appPrefs.locationId)

    }

    /**
     * fromCache reads the stored force graph and logs database errors. The policy picks between
     * cache only, network only, or cache followed by network.
     */
    fun getForceGraph(policy: CachePolicy?): Observable<ForceGraph> {

        val fromCache =
            appDatabase.forceGraphDao().all.toObservable().doOnError {
                ErrorLogger.log(
                    it,
                    "Database error"
                )
            }

        val fromNetwork =
            customerApi.getForceGraph(appPrefs.userId, appPrefs.locationId).doOnNext {
                // Each graph from the network is inserted without waiting, so it can reach
                // subscribers before the write ends.
                appDatabase.forceGraphDao().insert(it).subscribe()
            }

        return when (policy) {
            CachePolicy.CACHE_ONLY -> fromCache
            CachePolicy.NETWORK_ONLY -> fromNetwork
            else -> Observable.concat(fromCache, fromNetwork)
        }
    }

    /**
     * The put and patch variants below go straight to the server. Neither updates any cached Wi-Fi
     * data.
     */
    fun updateWifiNetwork(wifiNetwork: WifiNetwork?): Single<WifiNetwork> {
        return customerApi.updateWifiNetwork(appPrefs.userId, appPrefs.locationId, wifiNetwork)
    }

    fun patchWifiNetwork(wifiNetwork: WifiNetwork?): Single<WifiNetwork> =
        customerApi.patchWifiNetwork(appPrefs.userId, appPrefs.locationId, wifiNetwork)

    // Dashboard
    val dashboardApi: Single<DashboardResponse>
        get() = customerApi.getDashboard(appPrefs.userId, appPrefs.locationId)
            .doOnSuccess { dashboardResponse: DashboardResponse ->
                dashboardResponse.modificationTimeStamp = System.currentTimeMillis()
                // The response is stamped with the local receive time just before it is stored,
                // which sets its age for the freshness checks in dashboard.
                appDatabase.dashboardDao().insert(dashboardResponse)
            }

    /**
     * Each cached dashboard list is checked in turn. An empty list or a stale first entry starts a
     * fetch, and its result is emitted as a single-item list. A fetch error ends the stream.
     */
    val dashboard: Flowable<List<DashboardResponse>>
        get() = appDatabase.dashboardDao().all
            .doOnError {
                ErrorLogger.log(it, "Database error")
            }.flatMap { dashboardList ->
                when {
                    dashboardList.isEmpty() -> {
                        dashboardApi.toFlowable().flatMap {
                            Flowable.just(listOf(it))
                        }
                    }
                    // Only the first entry's age is checked against FIFTEEN_MINUTES, which is
                    // 900000 ms. For example, an entry aged 20 minutes triggers a fetch, and one
                    // aged 5 minutes is emitted as it is.
                    dashboardList[0].dataAgeInMillisecond() > FIFTEEN_MINUTES -> {
                        dashboardApi.toFlowable().flatMap {
                            Flowable.just(listOf(it))
                        }
                    }
                    else -> Flowable.just(dashboardList)
                }
            }.filter {
                // Lists that are empty, or whose first entry is older than 15 minutes, are
                // dropped, so subscribers see only fresh data. A newly fetched response passes
                // this check because it was just stamped.
                it.isNotEmpty() && it[0].dataAgeInMillisecond() <= FIFTEEN_MINUTES
            }

    // Network
    private val remoteNodes: Single<List<NodeDomainModel>>
        get() = customerApi.getHomeFacade(appPrefs.userId, appPrefs.locationId, "nodes")
            .map { homeFacade -> homeFacade.nodes }
            .map { nodes -> nodes.map { it.toDomain() } }
            .doOnSuccess { nodes -> saveNodes(nodes) }

    /**
     * The clear and insert run in one action on the IO scheduler, and the call does not wait for
     * it. If the insert fails after the clear, the table is left empty and the error is logged. A
     * null list passes null to insertAll.
     */
    fun saveNodes(nodes: List<NodeDomainModel>?) {
        Completable.fromAction {
            appDatabase.nodeDao().clear()
            appDatabase.nodeDao().insertAll(nodes?.map { it.toEntity() })
        }
            .subscribeOn(Schedulers.io()).subscribe(
                {},
                { t ->
                    ErrorLogger.log(t, "Failed to save nodes")
                }
            )
    }


    // get partner and save
    val customerWithPartner: Single<Customer>
        get() = customerApi.getCustomer(appPrefs.userId)
            .doOnSuccess { customer ->

                appPrefs.partnerId = customer.partnerId
                appPrefs.name = customer.name
                // The customer's partnerId and name are stored in prefs, and the customer is cached so that
                // getCustomerFromMemory can avoid a request.
                inMemoryCache.put(customer)
            }

    /**
     * Uses pollingCustomerApi. On success, the selected location becomes the key location and the
     * customer is cached. A null customer fails through !!.
     */
    val customer: Single<Customer>
        get() = pollingCustomerApi.getCustomer(appPrefs.userId)
            .doOnSuccess {
                appPrefs.keyLocationId = appPrefs.selectedLocationId
                inMemoryCache.put(it!!)
            }

    /**
     * The newly created customer is stored in the in-memory cache.
     */
    fun createUser(signUpRequest: SignUpRequest?): Single<Customer> {
        return customerApi.createUser(signUpRequest)
            .doOnSuccess { customer ->
                inMemoryCache.put(customer!!)
            }
    }

    /**
     * The login response is put into the in-memory cache on success. A null response fails through
     * !!.
     */
    fun login(loginRequest: LoginRequest?): Single<LoginResponse> =
        customerApi.login(loginRequest)
            .doOnSuccess { response ->
                inMemoryCache.put(response!!)
            }

    /**
     * A 401 from the server counts as a successful logout. Any other error reaches the caller.
     */
    fun logout(): Completable =
        customerApi.logout().onErrorComplete {
            it is HttpException && it.code() == 401
        }

    /**
     * A Customer in the in-memory cache is returned with no request. Otherwise customerWithPartner
     * fetches one, stores partner data in preferences and caches the customer for the next call.
     */
    fun getCustomerFromMemory(): Single<Customer> {
        return if (inMemoryCache.get(Customer::class.java) != null) {
            Single.just(inMemoryCache.get(Customer::class.java) as Customer?)
        } else {
            customerWithPartner
        }
    }

    /**
     * The settings calls from here through updateLocationSecurity go straight to the API with the
     * session ids. None of them read or write the database.
     */
    fun updateMonitorMode(monitorMode: MonitorMode?): Single<WifiNetwork> {
        return customerApi.updateMonitorMode(appPrefs.userId, appPrefs.locationId, monitorMode)
    }

    fun getWifiNetwork(): Single<WifiNetworkResponse> =
        customerApi.getWifiNetwork(appPrefs.userId, appPrefs.locationId)

    fun updateMotionSensitivity(motionSensitivity: MotionSensitivity?): Single<MotionSensitivity> {
        return customerApi.updateMotionSensitivity(appPrefs.userId, appPrefs.locationId, motionSensitivity)
    }

    fun updateMeldaRoDetection(meldaRoDetection: MeldaRoDetection?) =
        customerApi.updateMeldaRoDetection(appPrefs.userId, appPrefs.locationId, meldaRoDetection)

    fun getMeldaRoDetection() =
        customerApi.getMeldaRoDetection(appPrefs.userId, appPrefs.locationId)

    fun updateMeldaRoEventsEnabled(homeSecurity: HomeSecurity?) =
        customerApi.updateMeldaRoEventsEnabled(appPrefs.userId, appPrefs.locationId, homeSecurity)

    fun getHomeSecurity() =
        customerApi.getHomeSecurity(appPrefs.userId, appPrefs.locationId)

    fun updateHomeSecurity(homeSecurity: HomeSecurity?) =
        customerApi.updateHomeSecurity(appPrefs.userId, appPrefs.locationId, homeSecurity)

    /**
     * Each access fetches the location policy again and maps it to the domain model.
     */
    val locationSecurity: Single<SecurityPolicyDomainModel>
        get() = customerApi.getLocationSecurity(appPrefs.userId, appPrefs.locationId).map { it.toDomain() }

    fun updateLocationSecurity(securityPolicy: SecurityPolicy?): Single<SecurityPolicy> =
        customerApi.patchLocationSecurity(appPrefs.userId, appPrefs.locationId, securityPolicy)

    /**
     * Each emitted list fully replaces the cached locations, because the table is cleared before
     * the insert. Only userId is sent.
     */
    val locations: Observable<List<Location>>
        get() = customerApi.getLocations(appPrefs.userId)
            .doOnNext {
                appDatabase.locationDao().clear()
                appDatabase.locationDao().insertAll(it)
            }

    // firmware
    val firmwareInfo: Single<FirmwareInfo>
        get() = customerApi.getFirmwareInfo(appPrefs.userId, appPrefs.locationId)
            .subscribeOn(Schedulers.io())

    /**
     * Asks the server to start a firmware update, on the IO scheduler.
     */
    fun updateFirmwareInfo(): Single<EmptyResponse> =
        customerApi.updateFirmwareInfo(appPrefs.userId, appPrefs.locationId)
            .subscribeOn(Schedulers.io())

    /**
     * repeatWhen subscribes to firmwareInfo again delay seconds after each successful fetch, with
     * no end. For example, with delay 5, a fetch is followed by a 5-second wait, then the next
     * fetch. The first error ends the polling.
     */
    fun getFirmwareInfoPolling(delay: Long): Observable<FirmwareInfo> =
        firmwareInfo.repeatWhen { completed ->
            completed.delay(
                delay,
                TimeUnit.SECONDS
            )
        }
            .toObservable()
            .subscribeOn(Schedulers.io())

    /**
     * Starts the update, waits intervalSeconds, then polls at the same interval. For example, with
     * 10, the first status arrives about 10 s after the update request returns, and the next one
     * about 10 s after that.
     */
    fun startFirmwareUpdate(intervalSeconds: Long): Observable<FirmwareInfo> =
        updateFirmwareInfo()
            .subscribeOn(Schedulers.io())
            .delay(intervalSeconds, TimeUnit.SECONDS)
            .flatMapObservable {
                getFirmwareInfoPolling(intervalSeconds)
            }

    //Samsung
    fun updateSamsungAccountLink(samsungAccountLink: SamsungAccountLink?): Single<Customer> =
        customerApi.updateSamsungAccountLink(
            appPrefs.userId,
            samsungAccountLink
        )
            .doOnSuccess { t: Customer? ->
                inMemoryCache.put(t!!)
            }

    /**
     * Sends the onboarding status request with both session ids, and nothing is cached.
     */
    fun updateOnboardingStatus(request: OnboardingStatusRequest?) =
        customerApi.updateOnboardingStatus(appPrefs.userId, appPrefs.locationId, request)

    fun updateFirebaseDeviceToken(token: DeviceToken?): Completable {
        // With no userId in the session, the call fails with IllegalStateException and no request
        // is sent.
        return (appPrefs.userId?.let {
            baseApi.updateDeviceToken(it, token)
        }) ?: Completable.error(IllegalStateException("UserId is unexpectedly null."))
    }


    /**
     * page, limit and bucket are passed through unchanged, and limit may be null.
     */
    fun getMeldaRoHistory(page: Int, limit: Int?, bucket: Int) =
        customerApi.getMeldaRoHistory(
            appPrefs.userId,
            appPrefs.locationId,
            page,
            limit,
            bucket
        )

    /**
     * Takes the same paging arguments as getMeldaRoHistory but calls the history-state endpoint.
     */
    fun getMeldaRoHistoryState(page: Int, limit: Int?, bucket: Int) =
        customerApi.getMeldaRoHistoryState(
            appPrefs.userId,
            appPrefs.locationId,
            page,
            limit,
            bucket
        )

    /**
     * The server's echoed request is returned, and nothing is cached.
     */
    fun updateSoundingState(soundingStatesRequest: SoundingStatesRequest?): Single<SoundingStatesRequest> =
        customerApi.updateSoundingState(appPrefs.userId, appPrefs.locationId, soundingStatesRequest)

    /**
     * The filters are joined with commas, so ("persons", "devices") becomes "persons,devices".
     * Each part present in the response is written into its table before the value is emitted.
     */
    fun getHomeFacade(vararg filters: String): Observable<HomeFacade> {
        return customerApi.getHomeFacade(appPrefs.userId, appPrefs.locationId, TextUtils.join(",", filters))
            .doOnSuccess { homeFacade ->
                if (homeFacade.persons != null && homeFacade.devices != null) {
                    appDatabase.personWithDevicesDao()
                        .replaceAll(homeFacade.persons, homeFacade.devices)
                } else if (homeFacade.devices != null) {
                    appDatabase.deviceDao().replaceAll(homeFacade.devices)
                } else if (homeFacade.persons != null) {
                    appDatabase.personDao().replaceAll(homeFacade.persons)
                }

                if (homeFacade.subscription != null) {
                    // The subscription gets the session's locationId before its insert, so
                    // findByLocationId can find it. The insert is not waited for.
                    homeFacade.subscription!!.keyLocationid = appPrefs.locationId
                    appDatabase.subscriptionDao().insert(homeFacade.subscription).subscribe()
                }

                if (homeFacade.nodes != null)
                    // Nodes are inserted without the table being cleared first, which differs from
                    // saveNodes.
                    appDatabase.nodeDao().insertAll(homeFacade.nodes)

                if (homeFacade.forceGraph != null)
                    // The force graph and summary inserts are started without being waited for.
                    appDatabase.forceGraphDao().insert(homeFacade.forceGraph).subscribe()

                if (homeFacade.summary != null)
                    appDatabase.summaryDao().insert(homeFacade.summary).subscribe()
            }.toObservable()

    }

    companion object {
        /**
         * 15 * 60 * 1000 equals 900000 milliseconds, the dashboard freshness limit.
         */
        private const val FIFTEEN_MINUTES = 15 * 60 * 1000
        private const val IN_MEMORY_CACHE_SIZE = 100
    }
}
