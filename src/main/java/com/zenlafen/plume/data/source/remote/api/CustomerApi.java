/*
 * Declares the customer endpoints as a Retrofit service. A Retrofit proxy turns each abstract
 * method into one HTTP call: the verb and relative path come from the annotation, {name} segments
 * are filled from @Path arguments, @Query arguments are appended, and @Body objects are serialized
 * by the configured converter. Nearly every path is scoped by a user id and a location id, so
 * callers pass both on each call, and no state is kept between calls. Each RxJava return type is
 * lazy: nothing is sent until subscription, and each new subscription sends the request again.
 */
package com.zenlafen.plume.data.source.remote.api;

import com.galdenix.common.data.model.PutPodRequest;
import com.galdenix.common.data.model.MeldaRoHistory;
import com.zenlafen.plume.domain.entities.MeldaRoState;
import com.galdenix.common.data.model.capabilities.Capabilities;
import com.galdenix.residential.data.wifinetwork.model.PasswordInvitationApiModel;
import com.zenlafen.plume.data.model.entity.AuthorizationsResponse;
import com.zenlafen.plume.data.model.entity.AutoBlockedHourlyCounts;
import com.zenlafen.plume.data.model.entity.BleMode;
import com.zenlafen.plume.data.model.entity.CustomerByNodeId;
import com.zenlafen.plume.data.model.entity.DashboardResponse;
import com.zenlafen.plume.data.model.entity.DhcpReservation;
import com.zenlafen.plume.data.model.entity.DnsServer;
import com.galdenix.common.data.customer.model.EmailExistsResponse;
import com.zenlafen.plume.data.model.entity.IspDashboardResponse;
import com.zenlafen.plume.data.model.entity.LedMode;
import com.zenlafen.plume.data.model.entity.LoginRequest;
import com.zenlafen.plume.data.model.entity.LoginResponse;
import com.zenlafen.plume.data.model.entity.MonitorMode;
import com.zenlafen.plume.data.model.entity.MotionSensitivity;
import com.zenlafen.plume.data.model.entity.NetworkConfig;
import com.zenlafen.plume.data.model.entity.NetworkModeRequest;
import com.zenlafen.plume.data.model.entity.PasswordLessToken;
import com.zenlafen.plume.data.model.entity.PortForward;
import com.zenlafen.plume.data.model.entity.PutDeviceRequest;
import com.zenlafen.plume.data.model.entity.ResendEmailVerificationRequest;
import com.zenlafen.plume.data.model.entity.ResetRequest;
import com.zenlafen.plume.data.model.entity.SecurityEvent;
import com.zenlafen.plume.data.model.entity.SignUpRequest;
import com.zenlafen.plume.data.model.entity.SpeedTestSettingResponse;
import com.zenlafen.plume.data.model.entity.Subnet;
import com.zenlafen.plume.data.model.entity.TermsAndPolicyAccepted;
import com.zenlafen.plume.data.model.entity.UPnP;
import com.zenlafen.plume.data.model.entity.WiFiDashboard;
import com.zenlafen.plume.data.model.entity.MeldaRoDetection;
import com.zenlafen.plume.data.model.entity.WifiNetworkRequest;
import com.zenlafen.plume.data.model.entity.WifiNetworkResponse;
import com.zenlafen.plume.data.model.entity.meldaro.SoundingStatesRequest;
import com.zenlafen.plume.data.model.entity.meldaro.SoundingStatesResponse;
import com.zenlafen.plume.data.model.hallasan.SamsungAccountLink;
import com.zenlafen.plume.domain.entity.HomeSecurity;
import com.zenlafen.plume.domain.entity.Location;
import com.zenlafen.plume.domain.entity.alert.Alert;
import com.zenlafen.plume.domain.entity.customer.Customer;
import com.zenlafen.plume.domain.entity.device.AccessZone;
import com.zenlafen.plume.domain.entity.device.Device;
import com.zenlafen.plume.domain.entity.device.Freeze;
import com.zenlafen.plume.domain.entity.device.Password;
import com.zenlafen.plume.domain.entity.device.QuarantineRequest;
import com.zenlafen.plume.domain.entity.device.TimeTemplate;
import com.zenlafen.plume.domain.entity.device.TimeoutAutoExpire;
import com.zenlafen.plume.domain.entity.homefacade.FirmwareInfo;
import com.zenlafen.plume.domain.entity.homefacade.ForceGraph;
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade;
import com.zenlafen.plume.domain.entity.homefacade.WifiNetwork;
import com.zenlafen.plume.domain.entity.network.EmptyResponse;
import com.zenlafen.plume.domain.entity.node.ClaimNodesResponse;
import com.zenlafen.plume.domain.entity.node.Node;
import com.zenlafen.plume.domain.entity.node.NodeClaimRequest;
import com.zenlafen.plume.domain.entity.onboarding.OnboardingStatusRequest;
import com.zenlafen.plume.domain.entity.person.Person;
import com.zenlafen.plume.domain.entity.security.DeviceSecurityPolicy;
import com.zenlafen.plume.domain.entity.security.HostAddress;
import com.zenlafen.plume.domain.entity.security.SecurityPolicy;
import com.zenlafen.plume.network.model.MeldaRoEventsHistory;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Instances come from Retrofit.create with this interface. The proxy checks a method's annotations
 * when that method is first invoked, or up front if eager validation is on, so a malformed path
 * template fails then and not at compile time.
 */
public interface CustomerApi {
    /**
     * The path carries no ids, so the customer is known only from the body. Its type is
     * CustomerByNodeId, the same type getCustomerByNodeId returns.
     */
    @POST("Customers/passwordLessToken")
    Single<PasswordLessToken> createPasswordLessTokenByCustomer(@Body CustomerByNodeId customerByNodeId);

    /**
     * This is the node-scoped form of the call above. A nodeId of "N1" gives POST
     * Nodes/N1/passwordLessToken, with the same body type as the customer form.
     */
    @POST("Nodes/{nodeId}/passwordLessToken")
    Single<PasswordLessToken> createPasswordLessTokenByNode(@Path("nodeId") String nodeId, @Body CustomerByNodeId customerByNodeId);

    /**
     * A non-2xx status reaches the subscriber through onError instead of producing a
     * CustomerByNodeId.
     */
    @GET("Nodes/{nodeId}/customer")
    Single<CustomerByNodeId> getCustomerByNodeId(@Path("nodeId") String nodeId);

    /**
     * zoneId is an int and is written in decimal, so zone 2 with mac "aabbcc" gives
     * .../accessZones/2/accessibleDevices/aabbcc. The reply is parsed as an AccessZone.
     */
    @POST("Customers/{userId}/locations/{locationId}/wifiNetwork/accessZones/{zoneId}/accessibleDevices/{mac}")
    Single<AccessZone> addDeviceVisibleToGuest(@Path("userId") String userId, @Path("locationId") String locationId, @Path("zoneId") int zoneId, @Path("mac") String mac);

    /**
     * This adds a host to the device's blocked list. The location and person forms below differ
     * from it only in the scope segments of the path, and all three parse the reply as a
     * SecurityPolicy.
     */
    @POST("Customers/{userId}/locations/{locationId}/devices/{mac}/securityPolicy/websites/blacklist")
    Single<SecurityPolicy> blacklistSiteForDevice(@Path("userId") String userId, @Path("locationId") String locationId, @Path("mac") String mac, @Body HostAddress hostAddress);

    @POST("Customers/{userId}/locations/{locationId}/securityPolicy/websites/blacklist")
    Single<SecurityPolicy> blacklistSiteForLocation(@Path("userId") String userId, @Path("locationId") String locationId, @Body HostAddress hostAddress);

    /**
     * This builds the same URL as removeBlockedWebsite called with type "persons". dns fills one
     * path segment, so Retrofit percent-encodes any '/' in it instead of starting a new segment.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/persons/{personId}/securityPolicy/websites/blacklist/{dns}")
    Completable bremoveBlacklistSiteForPerson(@Path("userId") String userId, @Path("locationId") String locationId, @Path("personId") String personId, @Path("dns") String dns);

    @POST("Customers/{userId}/locations/{locationId}/persons/{personId}/securityPolicy/websites/blacklist")
    Single<SecurityPolicy> blacklistSiteForPerson(@Path("userId") String userId, @Path("locationId") String locationId, @Path("personId") String personId, @Body HostAddress hostAddress);

    /**
     * It deletes one fqdn under the device's anomaly/websites/whitelist, the collection that
     * unQuarantineDevicePermanently posts to.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/devices/{mac}/securityPolicy/anomaly/websites/whitelist/{fqdn}")
    Completable backDeviceToQuarantine(@Path("userId") String userId, @Path("locationId") String locationId, @Path("mac") String mac, @Path("fqdn") String fqdn);

    /**
     * Unlike most calls here it is typed as Maybe, so subscribers handle onSuccess, onComplete and
     * onError.
     */
    @POST("Customers/{userId}/locations/{locationId}/nodes")
    Maybe<ClaimNodesResponse> claimNode(@Path("userId") String userId, @Path("locationId") String locationId, @Body NodeClaimRequest nodeClaimRequest);

    /**
     * Retrofit's adapter wraps a single HTTP response, so this Observable emits one parsed list
     * and then completes. zoneId 1 gives .../accessZones/1/keys.
     */
    @POST("Customers/{userId}/locations/{locationId}/wifiNetwork/accessZones/{zoneId}/keys")
    Observable<List<Password>> createPassword(@Path("userId") String userId, @Path("locationId") String locationId, @Path("zoneId") int zoneId, @Body Password password);

    /**
     * It posts the same WifiNetworkRequest type that the Observable overload of updateWifiNetwork
     * puts to this path; only the verb differs.
     */
    @POST("Customers/{userId}/locations/{locationId}/wifiNetwork")
    Observable<WifiNetwork> createWifiNetwork(@Path("userId") String userId, @Path("locationId") String locationId, @Body WifiNetworkRequest wifiNetworkRequest);

    @Deprecated
    @POST("Customers/{userId}/locations/{locationId}/wifiNetwork/accessZones/{zoneId}/keys/{keyId}/invitations")
    Single<PasswordInvitationApiModel> createPasswordInvitation(@Path("userId") String userId, @Path("locationId") String locationId, @Path("zoneId") int zoneId, @Path("keyId") int keyId);

    @POST("Customers/{userId}/locations/{locationId}/persons")
    Single<Person> createPerson(@Path("userId") String userId, @Path("locationId") String locationId, @Body Person person);

    /**
     * macId selects the DHCP reservation that owns the new rule. deletePortForward and
     * updatePortForward reach a single rule by adding its int externalPort to this path.
     */
    @POST("Customers/{userId}/locations/{locationId}/networkConfiguration/dhcpReservations/{macId}/portForward")
    Single<PortForward> createPortForward(@Path("userId") String userId, @Path("locationId") String locationId, @Path("macId") String macId, @Body PortForward portForward);

    /**
     * The created zone is emitted once as an AccessZone. updateAccessZone and deleteZone later
     * address it by its int zone id.
     */
    @POST("Customers/{userId}/locations/{locationId}/wifiNetwork/accessZones")
    Observable<AccessZone> createAccessZone(@Path("userId") String userId, @Path("locationId") String locationId, @Body AccessZone accessZone);

    /**
     * It posts to the Customers root with no path parameters and parses the reply as a Customer.
     */
    @POST("Customers")
    Single<Customer> createUser(@Body SignUpRequest signUpRequest);

    /**
     * This targets the plural freezes segment. deleteDeviceFreezeTemplate and freezeDevice use the
     * singular freeze segment followed by a template name.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/devices/{macId}/freezes")
    Completable deleteAllDeviceFreezeTemplate(@Path("userId") String userId, @Path("locationId") String locationId, @Path("macId") String macId);

    /**
     * It sends DELETE to the location's whole nodes collection, while deleteNode adds one serial
     * number to the path.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/nodes")
    Completable deleteAllNodes(@Path("userId") String userId, @Path("locationId") String locationId);

    @DELETE("Customers/{userId}/locations/{locationId}/devices/{mac}")
    Completable deleteDeviceByMac(@Path("userId") String userId, @Path("locationId") String locationId, @Path("mac") String mac);

    /**
     * freezeTemplate fills the last segment, so callers pass the same string they gave
     * freezeDevice to reach that template.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/devices/{macId}/freeze/{freezeTemplate}")
    Completable deleteDeviceFreezeTemplate(@Path("userId") String userId, @Path("locationId") String locationId, @Path("macId") String macId, @Path("freezeTemplate") String freezeTemplate);

    /**
     * This uses the same path as addDeviceVisibleToGuest with DELETE, and the reply is still
     * parsed as an AccessZone.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/wifiNetwork/accessZones/{zoneId}/accessibleDevices/{mac}")
    Single<AccessZone> deleteDeviceVisibleToGuest(@Path("userId") String userId, @Path("locationId") String locationId, @Path("zoneId") int zoneId, @Path("mac") String mac);

    /**
     * It deletes a single reservation but parses the reply as a list of DhcpReservation, the type
     * getDhcpReservations returns, not a single one.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/networkConfiguration/dhcpReservations/{macId}")
    Single<List<DhcpReservation>> deleteDhcpReservation(@Path("userId") String userId, @Path("locationId") String locationId, @Path("macId") String macId);

    @DELETE("Customers/{userId}/locations/{locationId}")
    @Deprecated
    Completable deleteLocation(@Path("userId") String userId, @Path("locationId") String locationId);

    @DELETE("Customers/{userId}/locations/{locationId}/nodes/{serialNumber}")
    @Deprecated
    Completable deleteNode(@Path("userId") String userId, @Path("locationId") String locationId, @Path("serialNumber") String serialNumber);

    @DELETE("Customers/{userId}/locations/{locationId}/persons/{personId}")
    Completable deletePerson(@Path("userId") String userId, @Path("locationId") String locationId, @Path("personId") String personId);

    /**
     * externalPort is an int, so 8080 gives .../portForward/8080. The reply is parsed as a list of
     * PortForward, the same type getPortForwards returns.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/networkConfiguration/dhcpReservations/{macId}/portForward/{externalPort}")
    Single<List<PortForward>> deletePortForward(@Path("userId") String userId, @Path("locationId") String locationId, @Path("macId") String macId, @Path("externalPort") int externalPort);

    /**
     * This URL is identical to what deleteDeviceFreezeTemplate builds with freezeTemplate
     * "autoExpire". updateTimeoutForDevice puts to the same path.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/devices/{mac}/freeze/autoExpire")
    Completable deleteTimeoutForDevice(@Path("userId") String userId, @Path("locationId") String locationId, @Path("mac") String mac);

    /**
     * This is the person form of deleteTimeoutForDevice: persons/{personId} takes the place of
     * devices/{mac}.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/persons/{personId}/freeze/autoExpire")
    Completable deleteTimeoutForPeople(@Path("userId") String userId, @Path("locationId") String locationId, @Path("personId") String personId);

    /**
     * It addresses the zone as a whole, while deleteZoneKey adds keys/{keyId} to act on one key in
     * it.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/wifiNetwork/accessZones/{zoneId}")
    Single<List<EmptyResponse>> deleteZone(@Path("userId") String userId, @Path("locationId") String locationId, @Path("zoneId") int zoneId);

    /**
     * updateZoneKey and updatePassword use this exact path with PUT. All three parse the reply as
     * a list of Password.
     */
    @Deprecated
    @DELETE("Customers/{userId}/locations/{locationId}/wifiNetwork/accessZones/{zoneId}/keys/{keyId}")
    Single<List<Password>> deleteZoneKey(@Path("userId") String userId, @Path("locationId") String locationId, @Path("zoneId") int zoneId, @Path("keyId") int keyId);

    /**
     * It uses PATCH, not PUT, on the single person path. createPerson posts the same Person type
     * to the collection.
     */
    @PATCH("Customers/{userId}/locations/{locationId}/persons/{personId}")
    Single<Person> editPerson(@Path("userId") String userId, @Path("locationId") String locationId, @Path("personId") String personId, @Body Person person);

    /**
     * email is a query value that Retrofit URL-encodes. A null email leaves the parameter out
     * entirely instead of sending it empty.
     */
    @GET("Customers/exists")
    Single<EmailExistsResponse> exists(@Query("email") String email);

    /**
     * This is a PUT with a TimeTemplate body under freeze/{freezeTemplate}. The reply is a Freeze,
     * the same type the autoExpire timeout updates return.
     */
    @PUT("Customers/{userId}/locations/{locationId}/devices/{macId}/freeze/{freezeTemplate}")
    Single<Freeze> freezeDevice(@Path("userId") String userId, @Path("locationId") String locationId, @Path("macId") String macId, @Path("freezeTemplate") String freezeTemplate, @Body TimeTemplate timeTemplate);

    @GET("Customers/{userId}/locations/{locationId}/authorizations")
    Single<AuthorizationsResponse> getAuthorizations(@Path("userId") String userId, @Path("locationId") String locationId);

    @GET("Customers/{userId}/locations/{locationId}/capabilities")
    @Deprecated
    Single<Capabilities> getCapabilities(@Path("userId") String userId, @Path("locationId") String locationId);

    /**
     * This is the Single read of the dashboard facade. getDashboardSummary parses a different path
     * into the same DashboardResponse type, but as an Observable.
     */
    @GET("Customers/{userId}/locations/{locationId}/appFacade/dashboard")
    Single<DashboardResponse> getDashboard(@Path("userId") String userId, @Path("locationId") String locationId);

    @GET("Customers/{userId}/locations/{locationId}/appFacade/ispspeedsummary")
    Observable<DashboardResponse> getDashboardSummary(@Path("userId") String userId, @Path("locationId") String locationId);

    /**
     * The String queries are dropped when null, while limit is an int and is always sent. With
     * includes null, startTime "T", limit 20 and direction null, the request is
     * .../events?startTime=T&limit=20.
     */
    @GET("Customers/{userId}/locations/{locationId}/devices/{mac}/securityPolicy/events")
    Single<List<SecurityEvent>> getDeviceBlockEvent(@Path("userId") String userId, @Path("locationId") String locationId, @Path("mac") String mac, @Query("includes") String includes, @Query("startTime") String startTime, @Query("limit") int limit, @Query("direction") String direction);

    /**
     * It takes no time window, unlike the event-list calls. The device, location and person forms
     * differ only in the scope segments of the path.
     */
    @GET("Customers/{userId}/locations/{locationId}/devices/{mac}/securityPolicy/hourlyBlockedCounts")
    Single<AutoBlockedHourlyCounts> getDeviceBlockedEventCounts(@Path("userId") String userId, @Path("locationId") String locationId, @Path("mac") String mac);

    @GET("Customers/{userId}/locations/{locationId}/devices/{macId}/securityPolicy")
    Single<DeviceSecurityPolicy> getDeviceSecurityPolicy(@Path("userId") String userId, @Path("locationId") String locationId, @Path("macId") String macId);

    @GET("Customers/{userId}/locations/{locationId}/networkConfiguration/dhcpReservations/{macId}")
    Single<DhcpReservation> getDhcpReservation(@Path("userId") String userId, @Path("locationId") String locationId, @Path("macId") String macId);

    @GET("Customers/{userId}/locations/{locationId}/networkConfiguration/dhcpReservations/")
    Single<List<DhcpReservation>> getDhcpReservations(@Path("userId") String userId, @Path("locationId") String locationId);

    /**
     * filters is optional on the wire. Null sends .../appFacade/home with no query string, and a
     * value adds ?filters=value.
     */
    @GET("Customers/{userId}/locations/{locationId}/appFacade/home")
    Single<HomeFacade> getHomeFacade(@Path("userId") String userId, @Path("locationId") String locationId, @Query("filters") String filters);

    @GET("Customers/{userId}/locations/{locationId}/appFacade/ispDashboard")
    Single<IspDashboardResponse> getIspDashboard(@Path("userId") String userId, @Path("locationId") String locationId);

    /**
     * This is the location-wide form of getDeviceBlockEvent, with the same null and int query
     * rules but no device or person segment.
     */
    @GET("Customers/{userId}/locations/{locationId}/securityPolicy/events")
    Single<List<SecurityEvent>> getLocationBlockEvent(@Path("userId") String userId, @Path("locationId") String locationId, @Query("includes") String includes, @Query("startTime") String startTime, @Query("limit") int limit, @Query("direction") String direction);

    @GET("Customers/{userId}/locations/{locationId}/securityPolicy/hourlyBlockedCounts")
    Single<AutoBlockedHourlyCounts> getLocationBlockedEventCounts(@Path("userId") String userId, @Path("locationId") String locationId);

    @GET("Customers/{userId}/locations/{locationId}/networkConfiguration/home")
    Single<NetworkConfig> getNetworkConfig(@Path("userId") String userId, @Path("locationId") String locationId);

    /**
     * This is the person form of the event list. The rules are the same: null Strings are left
     * out, and limit is always present.
     */
    @GET("Customers/{userId}/locations/{locationId}/persons/{personId}/securityPolicy/events")
    Single<List<SecurityEvent>> getPersonBlockEvent(@Path("userId") String userId, @Path("locationId") String locationId, @Path("personId") String personId, @Query("includes") String includes, @Query("startTime") String startTime, @Query("limit") int limit, @Query("direction") String direction);

    @GET("Customers/{userId}/locations/{locationId}/persons/{personId}/securityPolicy/hourlyBlockedCounts")
    Single<AutoBlockedHourlyCounts> getPersonBlockedEventCounts(@Path("userId") String userId, @Path("locationId") String locationId, @Path("personId") String personId);

    /**
     * This reads the whole person list. getPersonDetails fetches one person by adding its id to
     * the path.
     */
    @Deprecated
    @GET("Customers/{userId}/locations/{locationId}/persons")
    Single<List<Person>> getPersons(@Path("userId") String userId, @Path("locationId") String locationId);

    @GET("Customers/{userId}/locations/{locationId}/persons/{personId}")
    Single<Person> getPersonDetails(@Path("userId") String userId, @Path("locationId") String locationId, @Path("personId") String personId);

    /**
     * It emits one Node. The same nodes/{serialNumber} path is used by deleteNode with DELETE and
     * by putPodName with PUT.
     */
    @Deprecated
    @GET("Customers/{userId}/locations/{locationId}/nodes/{serialNumber}")
    Observable<Node> getPodDetails(@Path("userId") String userId, @Path("locationId") String locationId, @Path("serialNumber") String serialNumber);

    @GET("Customers/{userId}/locations/{locationId}/networkConfiguration/dhcpReservations/{macId}/portForwards")
    Single<List<PortForward>> getPortForwards(@Path("userId") String userId, @Path("locationId") String locationId, @Path("macId") String macId);

    /**
     * It reads the state that updateSoundingState patches at the same path, but the two calls use
     * different request and response types.
     */
    @GET("Customers/{userId}/locations/{locationId}/homeSecurity/devices/sounding")
    Single<SoundingStatesResponse> getSoundingState(@Path("userId") String userId, @Path("locationId") String locationId);

    @GET("Customers/{userId}/locations/{locationId}/securityPolicy")
    Single<SecurityPolicy> getLocationSecurity(@Path("userId") String userId, @Path("locationId") String locationId);

    /**
     * It reads the customer root path, which updateSamsungAccountLink patches.
     */
    @GET("Customers/{userId}")
    @Deprecated
    Single<Customer> getCustomer(@Path("userId") String userId);

    /**
     * version=full is fixed in the annotation, so every call sends it and callers cannot change
     * it. Retrofit accepts such a static query only when it has no {} placeholders.
     */
    @Deprecated
    @GET("Customers/{userId}/locations/{locationId}/forceGraph?version=full")
    Observable<ForceGraph> getForceGraph(@Path("userId") String userId, @Path("locationId") String locationId);

    @GET("Customers/{userId}/locations/{locationId}/homeSecurity")
    Single<HomeSecurity> getHomeSecurity(@Path("userId") String userId, @Path("locationId") String locationId);

    /**
     * include is optional. getDevice(u, l, m, null) requests .../devices/m with no query string.
     */
    @GET("Customers/{userId}/locations/{locationId}/devices/{macId}")
    Single<Device> getDevice(@Path("userId") String userId, @Path("locationId") String locationId, @Path("macId") String macId, @Query("include") String include);

    /**
     * This is the read side of updateSubnetIP, which puts a Subnet to the same
     * networkConfiguration/dhcp path.
     */
    @GET("Customers/{userId}/locations/{locationId}/networkConfiguration/dhcp")
    Observable<Subnet> getSubnetIP(@Path("userId") String userId, @Path("locationId") String locationId);

    /**
     * This is the read side of termAndPolicyAccepted, which posts the same TermsAndPolicyAccepted
     * type to this path.
     */
    @GET("Customers/{userId}/termsAndPrivacyAccepted")
    Single<TermsAndPolicyAccepted> getTermsAndPolicyAcccepted(@Path("userId") String userId);

    /**
     * include=summary is fixed in the URL, so each call asks for that form. The Observable emits
     * the parsed list once.
     */
    @GET("Customers/{userId}/locations?include=summary")
    @Deprecated
    Observable<List<Location>> getLocations(@Path("userId") String userId);

    @GET("Customers/{userId}/locations/{locationId}/appFacade/wifiDashboard")
    @Deprecated
    Single<WiFiDashboard> getWiFiDashboard(@Path("userId") String userId, @Path("locationId") String locationId);

    /**
     * It reads the detection settings that updateMeldaRoDetection patches at the same path.
     */
    @GET("Customers/{userId}/locations/{locationId}/meldaRo")
    Single<MeldaRoDetection> getMeldaRoDetection(@Path("userId") String userId, @Path("locationId") String locationId);

    /**
     * limit and from are ints, so both are always sent, in declaration order. Limit 10 with from 0
     * gives .../events/history?limit=10&from=0.
     */
    @GET("Customers/{userId}/locations/{locationId}/homeSecurity/events/history")
    Single<ArrayList<MeldaRoEventsHistory>> getMeldaRoEventHistory(@Path("userId") String userId, @Path("locationId") String locationId, @Query("limit") int limit, @Query("from") int from);

    /**
     * Queries follow declaration order, so from 100, to 200 and bucket 60 give
     * ?from=100&to=200&bucket=60. The reply is typed as ArrayList, a concrete list callers can
     * modify.
     */
    @GET("Customers/{userId}/locations/{locationId}/homeSecurity/motionHistory")
    Single<ArrayList<MeldaRoHistory>> getMeldaRoHistory(@Path("userId") String userId, @Path("locationId") String locationId, @Query("from") int from, @Query("to") Integer to, @Query("bucket") int bucket);

    /**
     * Same query rules as getMeldaRoHistory: to is dropped when null, and from and bucket are
     * always present.
     */
    @GET("Customers/{userId}/locations/{locationId}/homeSecurity/motionHistory/state")
    Single<ArrayList<MeldaRoState>> getMeldaRoHistoryState(@Path("userId") String userId, @Path("locationId") String locationId, @Query("from") int from, @Query("to") Integer to, @Query("bucket") int bucket);

    @GET("Customers/{userId}/locations/{locationId}/wifiNetwork")
    Single<WifiNetworkResponse> getWifiNetwork(@Path("userId") String userId, @Path("locationId") String locationId);

    @GET("Customers/{userId}/locations/{locationId}/firmware")
    Single<FirmwareInfo> getFirmwareInfo(@Path("userId") String userId, @Path("locationId") String locationId);

    @POST("Customers/{userId}/locations/{locationId}/ispSpeedTest")
    Completable ispSpeedTest(@Path("userId") String userId, @Path("locationId") String locationId);

    /**
     * include=user is fixed in the URL. The LoginRequest is serialized by the converter, and the
     * reply is parsed as LoginResponse.
     */
    @POST("Customers/login?include=user")
    Single<LoginResponse> login(@Body LoginRequest loginRequest);

    /**
     * It has no path, query or body arguments, so Retrofit sends an empty POST body to
     * Customers/logout.
     */
    @POST("Customers/logout")
    Completable logout();

    /**
     * It patches the location policy that getLocationSecurity reads, and parses the reply back as
     * a SecurityPolicy.
     */
    @PATCH("Customers/{userId}/locations/{locationId}/securityPolicy")
    Single<SecurityPolicy> patchLocationSecurity(@Path("userId") String userId, @Path("locationId") String locationId, @Body SecurityPolicy securityPolicy);

    /**
     * It shares the path and WifiNetwork body of the Single updateWifiNetwork overload but uses
     * PATCH instead of PUT.
     */
    @PATCH("Customers/{userId}/locations/{locationId}/wifiNetwork")
    Single<WifiNetwork> patchWifiNetwork(@Path("userId") String userId, @Path("locationId") String locationId, @Body WifiNetwork wifiNetwork);

    /**
     * It posts to the locations collection, and the reply is parsed as the created Location.
     */
    @POST("Customers/{userId}/locations")
    @Deprecated
    Single<Location> createNewLocation(@Path("userId") String userId, @Body Location location);

    @PUT("Customers/{userId}/locations/{locationId}/bleMode")
    Completable putBleMode(@Path("userId") String userId, @Path("locationId") String locationId, @Body BleMode bleMode);

    /**
     * Of the device calls here, only this one has no location segment; its path is
     * Customers/{userId}/devices/{macId}.
     */
    @PUT("Customers/{userId}/devices/{macId}")
    Completable putDevice(@Path("userId") String userId, @Path("macId") String macId, @Body PutDeviceRequest putDeviceRequest);

    /**
     * LED mode is set for one node by serial number, while putBleMode sets BLE mode for the whole
     * location.
     */
    @PUT("Customers/{userId}/locations/{locationId}/nodes/{serialNumber}/ledMode")
    Completable putLedMode(@Path("userId") String userId, @Path("locationId") String locationId, @Path("serialNumber") String serialNumber, @Body LedMode ledMode);

    @PUT("Customers/{userId}/locations/{locationId}/networkMode")
    Completable putNetworkMode(@Path("userId") String userId, @Path("locationId") String locationId, @Body NetworkModeRequest networkModeRequest);

    /**
     * It puts to the nodes/{serialNumber} path that getPodDetails reads and deleteNode deletes.
     * The reply is parsed as a Node.
     */
    @PUT("Customers/{userId}/locations/{locationId}/nodes/{serialNumber}")
    Single<Node> putPodName(@Path("userId") String userId, @Path("locationId") String locationId, @Path("serialNumber") String serialNumber, @Body PutPodRequest putPodRequest);

    /**
     * It puts to ispSpeedTestConfiguration, next to the ispSpeedTest path used by ispSpeedTest.
     * The reply is a SpeedTestSettingResponse, not the request type.
     */
    @PUT("Customers/{userId}/locations/{locationId}/ispSpeedTestConfiguration")
    Single<SpeedTestSettingResponse> putSpeedTestEnabled(@Path("userId") String userId, @Path("locationId") String locationId, @Body SpeedTestEnableRequest speedTestEnableRequest);

    /**
     * type fills one segment. "persons" gives the same URL as removeWhitelistSiteForPerson, and
     * "devices" the same as removeWhitelistSiteForDevice. The argument named personId binds to
     * {id}, so it carries a mac when type is "devices".
     */
    @DELETE("Customers/{userId}/locations/{locationId}/{type}/{id}/securityPolicy/websites/whitelist/{dns}")
    Completable removeApprovedWebsite(@Path("userId") String userId, @Path("locationId") String locationId, @Path("type") String type, @Path("id") String personId, @Path("dns") String dns);

    /**
     * It removes one dns entry from the device's blocked list, and blacklistSiteForDevice adds to
     * that list.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/devices/{mac}/securityPolicy/websites/blacklist/{dns}")
    Completable removeBlacklistSiteForDevice(@Path("userId") String userId, @Path("locationId") String locationId, @Path("mac") String mac, @Path("dns") String dns);

    /**
     * It sends exactly the same request as removeLocationBlockedWebsite.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/securityPolicy/websites/blacklist/{dns}")
    Completable removeBlacklistSiteForLocation(@Path("userId") String userId, @Path("locationId") String locationId, @Path("dns") String dns);

    /**
     * This is the blocked-list form of removeApprovedWebsite, with the same type and id rules.
     * Type "persons" gives the same URL as bremoveBlacklistSiteForPerson.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/{type}/{id}/securityPolicy/websites/blacklist/{dns}")
    Completable removeBlockedWebsite(@Path("userId") String userId, @Path("locationId") String locationId, @Path("type") String type, @Path("id") String personId, @Path("dns") String dns);

    /**
     * It sends exactly the same request as removeWhitelistSiteForLocation.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/securityPolicy/websites/whitelist/{dns}")
    Completable removeLocationApprovedWebsite(@Path("userId") String userId, @Path("locationId") String locationId, @Path("dns") String dns);

    @DELETE("Customers/{userId}/locations/{locationId}/securityPolicy/websites/blacklist/{dns}")
    Completable removeLocationBlockedWebsite(@Path("userId") String userId, @Path("locationId") String locationId, @Path("dns") String dns);

    @DELETE("Customers/{userId}/locations/{locationId}/devices/{mac}/securityPolicy/websites/whitelist/{dns}")
    Completable removeWhitelistSiteForDevice(@Path("userId") String userId, @Path("locationId") String locationId, @Path("mac") String mac, @Path("dns") String dns);

    @DELETE("Customers/{userId}/locations/{locationId}/securityPolicy/websites/whitelist/{dns}")
    Completable removeWhitelistSiteForLocation(@Path("userId") String userId, @Path("locationId") String locationId, @Path("dns") String dns);

    /**
     * It removes one dns entry from the person's approved list, and whitelistSiteForPerson adds to
     * that list.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/persons/{personId}/securityPolicy/websites/whitelist/{dns}")
    Completable removeWhitelistSiteForPerson(@Path("userId") String userId, @Path("locationId") String locationId, @Path("personId") String personId, @Path("dns") String dns);

    /**
     * It puts a whole Location body to the location path, and the reply is parsed as the renamed
     * Location.
     */
    @PUT("Customers/{userId}/locations/{locationId}")
    @Deprecated
    Single<Location> renameLocation(@Path("userId") String userId, @Path("locationId") String locationId, @Body Location location);

    /**
     * The path has no ids, so the only data the server receives is in the request body.
     */
    @POST("Customers/resendEmailVerification")
    Completable resendEmailVerification(@Body ResendEmailVerificationRequest resendEmailVerificationRequest);

    /**
     * Like the resend call, it has no path ids and sends everything in the ResetRequest body.
     * Completion only means the status was 2xx.
     */
    @POST("Customers/reset")
    Completable resetPassword(@Body ResetRequest resetRequest);

    /**
     * type and id work as in removeApprovedWebsite, but the reply is always parsed as a Person,
     * even when type names another resource such as devices.
     */
    @PATCH("Customers/{userId}/locations/{locationId}/{type}/{id}/securityPolicy")
    Single<Person> setSecurityPolicy(@Path("userId") String userId, @Path("locationId") String locationId, @Path("type") String type, @Path("id") String personId, @Body SecurityPolicy securityPolicy);

    /**
     * It posts the TermsAndPolicyAccepted type that getTermsAndPolicyAcccepted reads from the same
     * path.
     */
    @POST("Customers/{userId}/termsAndPrivacyAccepted")
    Single<TermsAndPolicyAccepted> termAndPolicyAccepted(@Path("userId") String userId, @Body TermsAndPolicyAccepted termsAndPolicyAccepted);

    /**
     * It posts a QuarantineRequest to the device's anomaly whitelist collection.
     * backDeviceToQuarantine deletes one fqdn from that collection.
     */
    @POST("Customers/{userId}/locations/{locationId}/devices/{mac}/securityPolicy/anomaly/websites/whitelist")
    Completable unQuarantineDevicePermanently(@Path("userId") String userId, @Path("locationId") String locationId, @Path("mac") String mac, @Body QuarantineRequest quarantineRequest);

    /**
     * The path nests the device under persons/{personId}, while deleteDeviceByMac deletes
     * devices/{mac} directly.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/persons/{personId}/devices/{mac}")
    Completable unassignSingleDeviceFromPerson(@Path("userId") String userId, @Path("locationId") String locationId, @Path("personId") String personId, @Path("mac") String mac);

    /**
     * It emits one EmptyResponse. Zone 3 patches .../accessZones/3.
     */
    @PATCH("Customers/{userId}/locations/{locationId}/wifiNetwork/accessZones/{zoneId}")
    Observable<EmptyResponse> updateAccessZone(@Path("userId") String userId, @Path("locationId") String locationId, @Path("zoneId") int zoneId, @Body AccessZone accessZone);

    /**
     * alertType is a path segment, so each alert kind has its own URL. The reply is parsed as a
     * Device, the type getDevice returns.
     */
    @PUT("Customers/{userId}/locations/{locationId}/devices/{mac}/alerts/{alertType}")
    Single<Device> updateDeviceAlert(@Path("userId") String userId, @Path("locationId") String locationId, @Path("mac") String mac, @Path("alertType") String alertType, @Body Alert alert);

    /**
     * It puts a full DhcpReservation to the path that getDhcpReservation reads, and returns the
     * reservation parsed from the reply.
     */
    @PUT("Customers/{userId}/locations/{locationId}/networkConfiguration/dhcpReservations/{macId}")
    Single<DhcpReservation> updateDhcpReservation(@Path("userId") String userId, @Path("locationId") String locationId, @Path("macId") String macId, @Body DhcpReservation dhcpReservation);

    @PUT("Customers/{userId}/locations/{locationId}/networkConfiguration/dnsServers")
    Single<DnsServer> updateDnsServers(@Path("userId") String userId, @Path("locationId") String locationId, @Body DnsServer dnsServer);

    @PUT("Customers/{userId}/locations/{locationId}/firmware")
    Single<EmptyResponse> updateFirmwareInfo(@Path("userId") String userId, @Path("locationId") String locationId);

    /**
     * Unlike the other calls, a non-2xx status does not arrive as an error here, because the
     * Response wraps every status. Callers must check isSuccessful() themselves and close the
     * ResponseBody. This is the same PATCH endpoint as updateMeldaRoEventsEnabled, which parses
     * the body as HomeSecurity instead.
     */
    @PATCH("Customers/{userId}/locations/{locationId}/homeSecurity")
    Single<Response<ResponseBody>> updateHomeSecurity(@Path("userId") String userId, @Path("locationId") String locationId, @Body HomeSecurity homeSecurity);

    /**
     * The monitor-mode change is parsed as a WifiNetwork, not as a MonitorMode.
     */
    @PUT("Customers/{userId}/locations/{locationId}/monitorMode")
    Single<WifiNetwork> updateMonitorMode(@Path("userId") String userId, @Path("locationId") String locationId, @Body MonitorMode monitorMode);

    /**
     * It patches the sensitivity child of homeSecurity, and the reply is parsed as a
     * MotionSensitivity.
     */
    @PATCH("Customers/{userId}/locations/{locationId}/homeSecurity/sensitivity")
    Single<MotionSensitivity> updateMotionSensitivity(@Path("userId") String userId, @Path("locationId") String locationId, @Body MotionSensitivity motionSensitivity);

    /**
     * This is the node form of updateDeviceAlert: nodeId takes the place of the device mac, and
     * the reply is parsed as a Node.
     */
    @PUT("Customers/{userId}/locations/{locationId}/nodes/{nodeId}/alerts/{alertType}")
    Single<Node> updateNodeAlert(@Path("userId") String userId, @Path("locationId") String locationId, @Path("nodeId") String nodeId, @Path("alertType") String alertType, @Body Alert alert);

    /**
     * It posts an OnboardingStatusRequest to onboardingCheckpoint, and the reply is parsed as an
     * EmptyResponse.
     */
    @POST("Customers/{userId}/locations/{locationId}/onboardingCheckpoint")
    Single<EmptyResponse> updateOnboardingStatus(@Path("userId") String userId, @Path("locationId") String locationId, @Body OnboardingStatusRequest onboardingStatusRequest);

    /**
     * It has the same PUT path and Password body as updateZoneKey. This form emits once through an
     * Observable, the other succeeds once through a Single.
     */
    @PUT("Customers/{userId}/locations/{locationId}/wifiNetwork/accessZones/{zoneId}/keys/{keyId}")
    Observable<List<Password>> updatePassword(@Path("userId") String userId, @Path("locationId") String locationId, @Path("zoneId") int zoneId, @Path("keyId") int keyId, @Body Password password);

    /**
     * An int externalPort selects the rule, so port 443 gives .../portForward/443. The reply is
     * parsed as a single PortForward.
     */
    @PUT("Customers/{userId}/locations/{locationId}/networkConfiguration/dhcpReservations/{macId}/portForward/{externalPort}")
    Single<PortForward> updatePortForward(@Path("userId") String userId, @Path("locationId") String locationId, @Path("macId") String macId, @Path("externalPort") int externalPort, @Body PortForward portForward);

    /**
     * It patches the customer root path that getCustomer reads, with a SamsungAccountLink as the
     * body. The reply is parsed as a Customer.
     */
    @PATCH("Customers/{userId}")
    Single<Customer> updateSamsungAccountLink(@Path("userId") String userId, @Body SamsungAccountLink samsungAccountLink);

    /**
     * The reply is parsed as SoundingStatesRequest, the request type, not as the
     * SoundingStatesResponse that getSoundingState returns.
     */
    @PATCH("Customers/{userId}/locations/{locationId}/homeSecurity/devices/sounding")
    Single<SoundingStatesRequest> updateSoundingState(@Path("userId") String userId, @Path("locationId") String locationId, @Body SoundingStatesRequest soundingStatesRequest);

    /**
     * It puts a Subnet to the path that getSubnetIP reads. Completable ignores any reply body.
     */
    @PUT("Customers/{userId}/locations/{locationId}/networkConfiguration/dhcp")
    Completable updateSubnetIP(@Path("userId") String userId, @Path("locationId") String locationId, @Body Subnet subnet);

    /**
     * It puts a TimeoutAutoExpire to the autoExpire path that deleteTimeoutForDevice deletes. The
     * reply is a Freeze.
     */
    @PUT("Customers/{userId}/locations/{locationId}/devices/{mac}/freeze/autoExpire")
    Single<Freeze> updateTimeoutForDevice(@Path("userId") String userId, @Path("locationId") String locationId, @Path("mac") String mac, @Body TimeoutAutoExpire timeoutAutoExpire);

    /**
     * This is the person form of updateTimeoutForDevice, with persons/{personId} in place of
     * devices/{mac}.
     */
    @PUT("Customers/{userId}/locations/{locationId}/persons/{personId}/freeze/autoExpire")
    Single<Freeze> updateTimeoutForPeople(@Path("userId") String userId, @Path("locationId") String locationId, @Path("personId") String personId, @Body TimeoutAutoExpire timeoutAutoExpire);

    /**
     * It puts a UPnP body under networkConfiguration and parses the reply as a UPnP.
     */
    @PUT("Customers/{userId}/locations/{locationId}/networkConfiguration/upnp")
    Single<UPnP> updateUpnp(@Path("userId") String userId, @Path("locationId") String locationId, @Body UPnP uPnP);

    /**
     * It patches the meldaRo path that getMeldaRoDetection reads, sending and receiving
     * MeldaRoDetection.
     */
    @PATCH("Customers/{userId}/locations/{locationId}/meldaRo")
    Single<MeldaRoDetection> updateMeldaRoDetection(@Path("userId") String userId, @Path("locationId") String locationId, @Body MeldaRoDetection meldaRoDetection);

    /**
     * Here the converter parses a 2xx body into HomeSecurity before the Single succeeds, and a
     * non-2xx status reaches onError as an exception.
     */
    @PATCH("Customers/{userId}/locations/{locationId}/homeSecurity")
    Single<HomeSecurity> updateMeldaRoEventsEnabled(@Path("userId") String userId, @Path("locationId") String locationId, @Body HomeSecurity homeSecurity);

    /**
     * This is one of two updateWifiNetwork overloads on the same PUT path. Java picks it when the
     * argument's static type is WifiNetworkRequest, and it returns an Observable.
     */
    @PUT("Customers/{userId}/locations/{locationId}/wifiNetwork")
    Observable<WifiNetwork> updateWifiNetwork(@Path("userId") String userId, @Path("locationId") String locationId, @Body WifiNetworkRequest wifiNetworkRequest);

    /**
     * Java picks this overload when the argument's static type is WifiNetwork, and it returns a
     * Single instead of an Observable.
     */
    @PUT("Customers/{userId}/locations/{locationId}/wifiNetwork")
    Single<WifiNetwork> updateWifiNetwork(@Path("userId") String userId, @Path("locationId") String locationId, @Body WifiNetwork wifiNetwork);

    /**
     * It parses the same list of Password as updatePassword, but through a Single.
     */
    @PUT("Customers/{userId}/locations/{locationId}/wifiNetwork/accessZones/{zoneId}/keys/{keyId}")
    Single<List<Password>> updateZoneKey(@Path("userId") String userId, @Path("locationId") String locationId, @Path("zoneId") int zoneId, @Path("keyId") int keyId, @Body Password password);

    /**
     * It adds a host to the device's approved list. removeWhitelistSiteForDevice removes it again
     * by its dns segment.
     */
    @POST("Customers/{userId}/locations/{locationId}/devices/{mac}/securityPolicy/websites/whitelist/")
    Single<SecurityPolicy> whitelistSiteForDevice(@Path("userId") String userId, @Path("locationId") String locationId, @Path("mac") String mac, @Body HostAddress hostAddress);

    /**
     * It adds a host to the location's approved list. removeWhitelistSiteForLocation and
     * removeLocationApprovedWebsite remove it.
     */
    @POST("Customers/{userId}/locations/{locationId}/securityPolicy/websites/whitelist/")
    Single<SecurityPolicy> whitelistSiteForLocation(@Path("userId") String userId, @Path("locationId") String locationId, @Body HostAddress hostAddress);

    /**
     * It adds a host to the person's approved list, and the reply is parsed as a SecurityPolicy
     * like the device and location forms.
     */
    @POST("Customers/{userId}/locations/{locationId}/persons/{personId}/securityPolicy/websites/whitelist/")
    Single<SecurityPolicy> whitelistSiteForPerson(@Path("userId") String userId, @Path("locationId") String locationId, @Path("personId") String personId, @Body HostAddress hostAddress);
}
