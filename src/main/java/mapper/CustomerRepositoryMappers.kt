/*
 * Extension functions convert nodes, people and devices each way between entity and domain model,
 * while node-list rows and security policies go only to domain models and host addresses only to
 * entities. The two directions are not exact inverses: values one side lacks are filled with fixed
 * defaults or left unset.
 */
package mapper

import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import com.galdenix.wifi.domain.core.model.NodeDomainModel
import com.galdenix.wifi.domain.core.model.PersonDomainModel
import com.galdenix.wifi.domain.core.model.ProfileDomainModel
import com.galdenix.wifi.domain.core.model.SummaryResponseDomainModel
import com.galdenix.wifi.domain.internetaccess.model.InternetAccessStateDomainModel
import com.galdenix.wifi.domain.person.model.AccountStatusDomainModel
import com.galdenix.wifi.domain.torrenix.model.event.SecurityEventType
import com.galdenix.wifi.domain.torrenix.model.hostaddress.HostAddressDomainModel
import com.galdenix.wifi.domain.torrenix.model.hostaddress.HostAddressType
import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.domain.entity.node.Health
import com.zenlafen.plume.domain.entity.node.Node
import com.zenlafen.plume.domain.entity.person.Person
import com.zenlafen.plume.domain.entity.security.DeviceSecurityPolicy
import com.zenlafen.plume.domain.entity.security.HostAddress
import com.zenlafen.plume.domain.entity.security.SecurityPolicy
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import domain.DeviceDomainModel2
import domain.DeviceSecurityPolicyDomainModel
import domain.SecurityPolicyDomainModel
import nodelist.NodeListItem

// The customer repository's mappings between the cloud's and cache's entities and the domain
// models that the screens use.

fun Node.toDomain(): NodeDomainModel = NodeDomainModel(
    id = id,
    connectionState = if (isConnected) SummaryResponseDomainModel.ConnectionState.CONNECTED
    else SummaryResponseDomainModel.ConnectionState.DISCONNECTED,
    nickname = nickname.orEmpty(),
    defaultName = defaultName.orEmpty(),
    model = NodeDomainModel.Model.valueOf((model ?: Node.Model.POD).name),
    connectionStrength = if (isConnected) health.toConnectionStrength() else ConnectionStrengthType.NOT_CONNECTED,
    connectionScore = health?.score ?: 0f,
    alerts = alerts
)

/** A health status maps to the strength of the same standing; a connected node without one counts as good. */
private fun Health?.toConnectionStrength(): ConnectionStrengthType =
    when (this?.status?.name) {
        // Matched by the enum's name, so every status besides EXCELLENT, GOOD and FAIR falls to
        // WEAK.
        null -> ConnectionStrengthType.GOOD
        "EXCELLENT" -> ConnectionStrengthType.EXCELLENT
        "GOOD" -> ConnectionStrengthType.GOOD
        "FAIR" -> ConnectionStrengthType.FAIR
        else -> ConnectionStrengthType.WEAK
    }

fun Node.toDomainForNodeList(): NodeListItem =
    NodeListItem(id = id, name = name.orEmpty(), isConnected = isConnected, isGateway = isGateway)

fun NodeDomainModel.toEntity(): Node = Node(id).also {
    it.nickname = nickname
    it.defaultName = defaultName
    it.model = Node.Model.valueOf(model.name)
    it.alerts = alerts
    it.connectionState = if (isConnected) SummaryResponse.ConnectionState.CONNECTED
    else SummaryResponse.ConnectionState.DISCONNECTED
}

fun Person.toDomain(): PersonDomainModel {
    // Only a null devices list falls back to assignedDevices, e.g. an empty devices list gives no
    // MACs even when assignedDevices has some.
    val macs = devices?.map { it.mac } ?: assignedDevices.orEmpty()
    // Frozen needs freeze present with isFrozen true; the Frozen state then carries the suspended
    // id as text, or empty when there is none.
    val frozen = freeze?.isFrozen == true
    return PersonDomainModel(
        id = id,
        name = nickname.orEmpty(),
        imageUrl = "",
        profile = profile?.type.toProfile(),
        primaryDeviceMacAddress = primaryDevice.orEmpty(),
        atHomeChangedAtMilliseconds = 0L,
        createdAt = 0L,
        locationId = "",
        deviceMacAddresses = macs,
        imageId = imageId.orEmpty(),
        isConnectedNow = devices.orEmpty().any { it.connectionState == SummaryResponse.ConnectionState.CONNECTED },
        connectionStateChangeTimestamp = 0L,
        internetAccessState = if (frozen) InternetAccessStateDomainModel.Frozen(freeze?.suspended?.id?.toString().orEmpty())
        else InternetAccessStateDomainModel.Accessible,
        accountStatus = AccountStatusDomainModel.Active,
        email = ""
    )
}

/**
 * Matching is exact and case-sensitive, so "Kid" or null gives Unknown.
 */
private fun String?.toProfile(): ProfileDomainModel = when (this) {
    "employee" -> ProfileDomainModel.Employee
    "kid" -> ProfileDomainModel.Kid
    "teen" -> ProfileDomainModel.Teen
    "adult" -> ProfileDomainModel.Adult
    "senior" -> ProfileDomainModel.Senior
    "household" -> ProfileDomainModel.Household
    else -> ProfileDomainModel.Unknown
}

/**
 * Unknown gives null, so toEntity leaves the profile unset.
 */
private fun ProfileDomainModel.toProfileName(): String? = when (this) {
    ProfileDomainModel.Employee -> "employee"
    ProfileDomainModel.Kid -> "kid"
    ProfileDomainModel.Teen -> "teen"
    ProfileDomainModel.Adult -> "adult"
    ProfileDomainModel.Senior -> "senior"
    ProfileDomainModel.Household -> "household"
    ProfileDomainModel.Unknown -> null
}

fun PersonDomainModel.toEntity(): Person = Person(id).also {
    it.nickname = name
    it.imageId = imageId.ifEmpty { null }
    it.primaryDevice = primaryDeviceMacAddress.ifEmpty { null }
    it.assignedDevices = deviceMacAddresses.toList()
    it.profile = profile.toProfileName()?.let { name -> Person.Profile(name) }
}

/**
 * An UNKNOWN event type becomes null; any other is looked up by name with valueOf, which throws if
 * the entity's enum lacks that name.
 */
fun HostAddressDomainModel.toEntity(): HostAddress = HostAddress(
    value = name,
    type = when (type) {
        HostAddressType.IP_ADDRESS -> if (name.contains(':')) HostAddress.Type.IPV6 else HostAddress.Type.IPV4
        HostAddressType.HOST_DOMAIN_NAME -> HostAddress.Type.FQDN
    },
    eventType = if (eventType == SecurityEventType.UNKNOWN) null else HostAddress.SecurityEventType.valueOf(eventType.name),
    source = source
)

/**
 * Blocked websites are empty when hostAddresses or its blacklist is null.
 */
fun SecurityPolicy.toDomain(): SecurityPolicyDomainModel = SecurityPolicyDomainModel(
    limitAccess = limitAccessOption,
    adBlocking = adBlocking,
    secureAndProtect = secureAndProtect,
    iotProtect = iotProtect,
    approvedWebsites = getApprovedWebsites(),
    blockedWebsites = hostAddresses?.blacklist.orEmpty()
)

fun DeviceSecurityPolicy.toDomain(): DeviceSecurityPolicyDomainModel =
    DeviceSecurityPolicyDomainModel(mac = mac.orEmpty(), securityPolicy = securityPolicy?.toDomain())

/**
 * Only the connection state is narrowed, to a flag that is true just for CONNECTED.
 */
fun Device.toDomain(): DeviceDomainModel2 = DeviceDomainModel2(
    mac = mac,
    name = name,
    nickname = nickname,
    hostName = hostName,
    ip = ip,
    icon = icon,
    isConnected = connectionState == SummaryResponse.ConnectionState.CONNECTED,
    channel = channel,
    freqBand = freqBand,
    personId = personId,
    category = category,
    brand = brand,
    model = model,
    freeze = freeze
)

fun DeviceDomainModel2.toDao(): Device = Device(mac).also {
    it.nickname = nickname
    it.name = name
    it.hostName = hostName
    it.ip = ip
    it.icon = icon
    it.connectionState = if (isConnected) SummaryResponse.ConnectionState.CONNECTED
    else SummaryResponse.ConnectionState.DISCONNECTED
    it.channel = channel
    it.freqBand = freqBand
    it.personId = personId
    it.category = category
    it.brand = brand
    it.model = model
    it.freeze = freeze
}
