package com.galdenix.residential.data.core.wifipassword.datasource.remote.model

import com.galdenix.wifi.domain.core.model.NodeDomainModel
import com.galdenix.wifi.domain.core.model.SummaryResponseDomainModel
import com.zenlafen.plume.data.model.entity.WiFiDashboard
import com.zenlafen.plume.domain.entity.alert.Alert
import com.zenlafen.plume.domain.entity.device.AccessZone
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.Bandwidth
import com.zenlafen.plume.domain.entity.device.ConsumptionPeriod
import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.domain.entity.device.DeviceKind
import com.zenlafen.plume.domain.entity.device.DeviceType
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.device.Freeze
import com.zenlafen.plume.domain.entity.device.Password
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import com.zenlafen.plume.domain.entity.device.Quarantine
import com.zenlafen.plume.domain.entity.device.QuarantineReason
import com.zenlafen.plume.domain.entity.device.QuarantineRequest
import com.zenlafen.plume.domain.entity.device.Schedule
import com.zenlafen.plume.domain.entity.device.TimeInterval
import com.zenlafen.plume.domain.entity.device.TimeTemplate
import com.zenlafen.plume.domain.entity.device.TimeoutAutoExpire
import com.zenlafen.plume.domain.entity.node.Health
import com.zenlafen.plume.domain.entity.node.LeafToRoot
import com.zenlafen.plume.domain.entity.node.Node
import com.zenlafen.plume.domain.entity.security.GeoLocation
import com.zenlafen.plume.domain.entity.security.HostAddress
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import eu.SecurityEventTypeMapper
import px.WiFiDashboardDomainModel
import sv.AccessZoneDomainModel
import sv.AlertDomainModel
import sv.BackhaulTypeDomainModel
import sv.BandwidthDomainModel
import sv.ConnectionStateDomainModel
import sv.ConsumptionPeriodDomainModel
import sv.DataUnitDomainModel
import sv.DeviceDomainModel
import sv.DeviceKindDomainModel
import sv.DeviceTypeDomainModel
import sv.FreezeDomainModel
import sv.GeoLocationDomainModel
import sv.HealthDomainModel
import sv.HostAddressDomainModel
import sv.LeafToRootDomainModel
import sv.PasswordDomainModel
import sv.QuarantineDomainModel
import sv.QuarantineReasonDomainModel
import sv.QuarantineRequestDomainModel
import sv.ScheduleDomainModel
import sv.TimeIntervalDomainModel
import sv.TimeTemplateDomainModel
import sv.TimeoutAutoExpireDomainModel

/**
 * Created once when the file is loaded and shared by every HostAddress.SecurityEventType
 * conversion at the end of the file, so no new mapper is built per call; being private, it is
 * reachable only from this file.
 */
private val hostAddressSecurityEventTypeToHostAddressDomainModelSecurityEventTypeMapper =
    SecurityEventTypeMapper()

fun Device.toDomain(): DeviceDomainModel = DeviceDomainModel(
    mac = mac,
    hostName = hostName,
    icon = icon,
    ip = ip,
    nickname = nickname,
    connectionStateChangeAt = connectionStateChangeAt,
    vapType = vapType,
    networkId = networkId,
    channel = channel,
    freqBand = freqBand,
    roomId = roomId,
    name = name,
    connectionState = connectionState.toLegacyDomain(),
    health = health?.toDomain(),
    leafToRoot = leafToRoot.orEmpty().map { it.toDomain() },
    bandwidth = bandwidth?.toDomain(),
    alerts = alerts.orEmpty().map { it.toDomain() },
    freeze = freeze?.toDomain(),
    accessZoneType = accessZoneType.toDomain(),
    accessZone = accessZone?.toDomain(),
    keyId = keyId,
    medium = medium.toDomain(),
    personId = personId,
    kind = kind?.toDomain(),
    type = type?.toDomain(),
    quarantine = quarantine?.toDomain(),
    locallyAdministeredMac = locallyAdministeredMac,
    isPlumeTypeIdentified = plumeTypeIdentified ?: false,
    isCustomerTypeIdentified = customerTypeIdentified ?: false,
)

fun SummaryResponse.ConnectionState?.toLegacyDomain() =
    when (this) {
        null -> ConnectionStateDomainModel.UNKNOWN
        SummaryResponse.ConnectionState.CONNECTED -> ConnectionStateDomainModel.CONNECTED
        SummaryResponse.ConnectionState.DISCONNECTED -> ConnectionStateDomainModel.DISCONNECTED
    }

fun DeviceType.toDomain() = DeviceTypeDomainModel(
    category = category,
    brand = brand,
    model = model,
)

fun LeafToRoot.toDomain() =
    LeafToRootDomainModel(
        id = id,
        nickname = nickname,
        parentId = parentId,
        radio = radio,
        channel = channel,
    )

/**
 * Also accepts a null Health and then returns a placeholder instead of null: a missing health
 * yields HealthDomainModel(score = 0f, status = UNKNOWN). The device mappers call it through ?.,
 * so for them a missing health still stays null.
 */
fun Health?.toDomain() =
    if (this != null) {
        HealthDomainModel(
            score = score,
            status = status.toDomain(),
        )
    } else {
        HealthDomainModel(
            score = 0f,
            status = HealthDomainModel.HealthStatusDomainModel.UNKNOWN,
        )
    }

/**
 * Null and UNKNOWN both land on UNKNOWN; because the when is exhaustive, adding a Health.Status
 * constant stops compilation until a branch is added here.
 */
fun Health.Status?.toDomain() =
    when (this) {
        null, Health.Status.UNKNOWN -> HealthDomainModel.HealthStatusDomainModel.UNKNOWN
        Health.Status.EXCELLENT -> HealthDomainModel.HealthStatusDomainModel.EXCELLENT
        Health.Status.GOOD -> HealthDomainModel.HealthStatusDomainModel.GOOD
        Health.Status.FAIR -> HealthDomainModel.HealthStatusDomainModel.FAIR
        Health.Status.POOR -> HealthDomainModel.HealthStatusDomainModel.POOR
        Health.Status.CALCULATING -> HealthDomainModel.HealthStatusDomainModel.CALCULATING
        Health.Status.NOT_CONNECTED -> HealthDomainModel.HealthStatusDomainModel.NOT_CONNECTED
    }

/**
 * Each period is optional, and a missing daily, weekly or monthly value stays null rather than
 * being filled with zeros.
 */
fun Bandwidth.toDomain() = BandwidthDomainModel(
    daily = daily?.toDomain(),
    weekly = weekly?.toDomain(),
    monthly = monthly?.toDomain(),
)

/**
 * Amounts are copied without unit conversion and only the unit enums are translated, so a download
 * of 2.5 tagged MB stays 2.5 tagged MEGABYTE.
 */
fun ConsumptionPeriod.toDomain() = ConsumptionPeriodDomainModel(
    download = download,
    downloadUnits = downloadUnits.toDomain(),
    upload = upload,
    uploadUnits = uploadUnits.toDomain(),
)

/**
 * MB becomes MEGABYTE and GB becomes GIGABYTE, while a missing unit becomes UNKNOWN rather than
 * defaulting to either size.
 */
fun ConsumptionPeriod.DataUnit?.toDomain() =
    when (this) {
        null -> DataUnitDomainModel.UNKNOWN
        ConsumptionPeriod.DataUnit.MB -> DataUnitDomainModel.MEGABYTE
        ConsumptionPeriod.DataUnit.GB -> DataUnitDomainModel.GIGABYTE
    }

/**
 * Type and state pass through the nullable enum mappers below, so missing values arrive as
 * UNKNOWN; the snoozed flag is renamed isSnoozed.
 */
fun Alert.toDomain() = AlertDomainModel(
    type = type.toDomain(),
    state = state.toDomain(),
    alertChangedAt = alertChangedAt,
    snoozeUntil = snoozeUntil,
    isSnoozed = snoozed,
)

/**
 * The suspended and autoExpire values are renamed freezeTime and timeoutExpire. A null
 * timeTemplates list stays null, which keeps it distinct from an empty list. frozenTemplate takes
 * whatever getFrozenTemplate returns and maps it only when that is non-null.
 */
fun Freeze.toDomain() = FreezeDomainModel(
    isFrozen = isFrozen,
    freezeTime = suspended?.toDomain(),
    timeoutExpire = autoExpire?.toDomain(),
    timeTemplates = timeTemplates?.map { it.toDomain() },
    isFrozenCalculated = isFrozenCalculated,
    frozenTemplate = getFrozenTemplate()?.toDomain(),
)

/**
 * The id, schedules and customSchedules stay null when absent, and deleteAllExceptSuspend is
 * renamed isDeleteAllExceptSuspended.
 */
fun TimeTemplate.toDomain() = TimeTemplateDomainModel(
    id = id?.toDomain(),
    enable = enable,
    schedules = schedules?.map { it.toDomain() },
    customSchedules = customSchedules?.map { it.toDomain() },
    isDeleteAllExceptSuspended = deleteAllExceptSuspend,
)

/**
 * The receiver is non-null, so there is no UNKNOWN fallback; every constant maps to the domain
 * constant of the same name, and a new constant needs a branch here before the when compiles.
 */
fun TimeTemplate.TemplateType.toDomain() =
    when (this) {
        TimeTemplate.TemplateType.GATEWAY_MANAGED ->
            TimeTemplateDomainModel.TemplateTypeDomainModel.GATEWAY_MANAGED

        TimeTemplate.TemplateType.UNTIL_MIDNIGHT ->
            TimeTemplateDomainModel.TemplateTypeDomainModel.UNTIL_MIDNIGHT

        TimeTemplate.TemplateType.FOREVER ->
            TimeTemplateDomainModel.TemplateTypeDomainModel.FOREVER

        TimeTemplate.TemplateType.SCHOOL_NIGHTS ->
            TimeTemplateDomainModel.TemplateTypeDomainModel.SCHOOL_NIGHTS

        TimeTemplate.TemplateType.BED_NIGHT ->
            TimeTemplateDomainModel.TemplateTypeDomainModel.BED_NIGHT

        TimeTemplate.TemplateType.SUSPEND ->
            TimeTemplateDomainModel.TemplateTypeDomainModel.SUSPEND

        TimeTemplate.TemplateType.CUSTOM ->
            TimeTemplateDomainModel.TemplateTypeDomainModel.CUSTOM
    }

/**
 * Only times needs conversion, while daysOfWeek, startTime and endTime are copied as they are.
 */
fun Schedule.toDomain() = ScheduleDomainModel(
    times = times?.map { it.toDomain() },
    daysOfWeek = daysOfWeek,
    startTime = startTime,
    endTime = endTime
)

/**
 * POOR_HEALTH is the only alert type handled, and null yields UNKNOWN.
 */
fun Alert.Type?.toDomain() =
    when (this) {
        null -> AlertDomainModel.AlertTypeDomainModel.UNKNOWN
        Alert.Type.POOR_HEALTH -> AlertDomainModel.AlertTypeDomainModel.POOR_HEALTH
    }

/**
 * Four states map by name and a missing state becomes UNKNOWN.
 */
fun Alert.State?.toDomain() =
    when (this) {
        null -> AlertDomainModel.AlertStateDomainModel.UNKNOWN
        Alert.State.SNOOZE -> AlertDomainModel.AlertStateDomainModel.SNOOZE
        Alert.State.IGNORE -> AlertDomainModel.AlertStateDomainModel.IGNORE
        Alert.State.PERFORMANCE_ACCEPTABLE ->
            AlertDomainModel.AlertStateDomainModel.PERFORMANCE_ACCEPTABLE

        Alert.State.RESET -> AlertDomainModel.AlertStateDomainModel.RESET
    }

fun TimeInterval.toDomain() = TimeIntervalDomainModel(
    start = start,
    end = end
)

/**
 * The id lists are copied into new mutable lists with toMutableList, so later edits to the domain
 * lists leave the source lists untouched; a null list stays null.
 */
fun TimeoutAutoExpire.toDomain() = TimeoutAutoExpireDomainModel(
    id = id,
    name = name,
    enable = enable,
    expiresAt = expiresAt,
    includedPersonIds = includedPersonIds?.toMutableList(),
    includedDeviceMacs = includedDeviceMacs?.toMutableList(),
)

fun AccessZone.toDomain(): AccessZoneDomainModel = AccessZoneDomainModel(
    id = id,
    type = type.toDomain(),
    description = description,
    keys = keys?.map { it.toDomain() },
    accessibleDevices = accessibleDevicesDecorated?.map { it.toDomain() },
    accessibleDeviceMacs = accessibleDevices,
)

/**
 * A missing zone type maps to UNKNOWN, and the three real types map by name.
 */
fun AccessZone.Type?.toDomain() =
    when (this) {
        null -> AccessZoneDomainModel.AccessZoneTypeDomainModel.UNKNOWN
        AccessZone.Type.HOME -> AccessZoneDomainModel.AccessZoneTypeDomainModel.HOME
        AccessZone.Type.GUEST -> AccessZoneDomainModel.AccessZoneTypeDomainModel.GUEST
        AccessZone.Type.INTERNET_ONLY ->
            AccessZoneDomainModel.AccessZoneTypeDomainModel.INTERNET_ONLY
    }

fun Password.toDomain(): PasswordDomainModel = PasswordDomainModel(
    id = id,
    encryptionKey = encryptionKey,
    isEnabled = isEnabled,
    format = format.toDomain(),
    devices = devices?.map { it.toDomain() },
    expiresAt = expiresAt,
    accessZone = accessZone.toDomain(),
    accessZoneId = accessZoneId,
)

fun Password.PasswordType?.toDomain() =
    when (this) {
        null -> PasswordDomainModel.PasswordTypeDomainModel.UNKNOWN
        Password.PasswordType.ENCRYPTION_KEY ->
            PasswordDomainModel.PasswordTypeDomainModel.ENCRYPTION_KEY

        Password.PasswordType.PHONE_NUMBER ->
            PasswordDomainModel.PasswordTypeDomainModel.PHONE_NUMBER
    }

fun Device.Medium?.toDomain() =
    when (this) {
        null -> DeviceDomainModel.MediumDomainModel.UNKNOWN
        Device.Medium.ETHERNET -> DeviceDomainModel.MediumDomainModel.ETHERNET
        Device.Medium.WIFI -> DeviceDomainModel.MediumDomainModel.WIFI
        Device.Medium.MOCA -> DeviceDomainModel.MediumDomainModel.MOCA
    }

/**
 * All ten fields are copied unchanged, with no check on score or confidence.
 */
fun DeviceKind.toDomain() = DeviceKindDomainModel(
    id = id,
    name = name,
    icon = icon,
    score = score,
    category = category,
    brand = brand,
    model = model,
    source = source,
    confidence = confidence,
    stationary = stationary
)

/**
 * Entries in the blacklist and whitelist are converted one by one, and a null list stays null
 * instead of becoming empty.
 */
fun Quarantine.toDomain() = QuarantineDomainModel(
    enable = enable,
    enableAt = enableAt,
    anomalyBlacklist = anomalyBlacklist?.map { it.toDomain() },
    anomalyWhitelist = anomalyWhitelist?.map { it.toDomain() },
)

/**
 * fqdn and ttl are copied as they are, and the reason goes through its nullable mapper.
 */
fun QuarantineRequest.toDomain() = QuarantineRequestDomainModel(
    fqdn = fqdn,
    ttl = ttl,
    reason = reason.toDomain(),
)

fun PasswordUiModel.toDomain(): PasswordDomainModel = PasswordDomainModel(
    id = id,
    encryptionKey = encryptionKey,
    isEnabled = isEnabled,
    format = format.toDomain(),
    devices = devices?.map { it.toDomain() },
    expiresAt = expiresAt,
    accessZone = accessZone.toDomain(),
    accessZoneId = accessZoneId,
)

fun PasswordUiModel.PasswordType?.toDomain() =
    when (this) {
        null -> PasswordDomainModel.PasswordTypeDomainModel.UNKNOWN
        PasswordUiModel.PasswordType.ENCRYPTION_KEY ->
            PasswordDomainModel.PasswordTypeDomainModel.ENCRYPTION_KEY

        PasswordUiModel.PasswordType.PHONE_NUMBER ->
            PasswordDomainModel.PasswordTypeDomainModel.PHONE_NUMBER
    }

fun DeviceUiModel.Medium?.toDomain() =
    when (this) {
        null -> DeviceDomainModel.MediumDomainModel.UNKNOWN
        DeviceUiModel.Medium.ETHERNET -> DeviceDomainModel.MediumDomainModel.ETHERNET
        DeviceUiModel.Medium.WIFI -> DeviceDomainModel.MediumDomainModel.WIFI
        DeviceUiModel.Medium.MOCA -> DeviceDomainModel.MediumDomainModel.MOCA
    }

/**
 * TRUST and FIXED map by name, and a missing reason becomes UNKNOWN.
 */
fun QuarantineReason?.toDomain() =
    when (this) {
        null -> QuarantineReasonDomainModel.UNKNOWN
        QuarantineReason.TRUST -> QuarantineReasonDomainModel.TRUST
        QuarantineReason.FIXED -> QuarantineReasonDomainModel.FIXED
    }

fun DeviceUiModel.toDomain(): DeviceDomainModel = DeviceDomainModel(
    mac = mac,
    hostName = hostName,
    icon = icon,
    ip = ip,
    nickname = nickname,
    connectionStateChangeAt = connectionStateChangeAt,
    vapType = vapType,
    networkId = networkId,
    channel = channel,
    freqBand = freqBand,
    roomId = roomId,
    name = name,
    connectionState = connectionState.toLegacyDomain(),
    health = health?.toDomain(),
    leafToRoot = leafToRoot.orEmpty().map { it.toDomain() },
    bandwidth = bandwidth?.toDomain(),
    alerts = alerts.orEmpty().map { it.toDomain() },
    freeze = freeze?.toDomain(),
    accessZoneType = accessZoneType.toDomain(),
    accessZone = accessZone?.toDomain(),
    keyId = keyId,
    medium = medium.toDomain(),
    personId = personId,
    kind = kind?.toDomain(),
    type = null,
    quarantine = quarantine?.toDomain(),
    locallyAdministeredMac = locallyAdministeredMac,
    isPlumeTypeIdentified = false,
    isCustomerTypeIdentified = false,
)

fun AccessZoneUiModel.toDomain(): AccessZoneDomainModel = AccessZoneDomainModel(
    id = id,
    type = type.toDomain(),
    description = description,
    keys = keys?.map { it.toDomain() },
    accessibleDevices = accessibleDevicesDecorated?.map { it.toDomain() },
    accessibleDeviceMacs = accessibleDevices
)

/**
 * Unlike AccessZone.Type, this receiver is non-null and has its own UNKNOWN constant, which maps
 * straight to the domain UNKNOWN.
 */
fun AccessZoneUiModel.Type.toDomain() =
    when (this) {
        AccessZoneUiModel.Type.HOME -> AccessZoneDomainModel.AccessZoneTypeDomainModel.HOME
        AccessZoneUiModel.Type.GUEST -> AccessZoneDomainModel.AccessZoneTypeDomainModel.GUEST
        AccessZoneUiModel.Type.INTERNET_ONLY ->
            AccessZoneDomainModel.AccessZoneTypeDomainModel.INTERNET_ONLY

        AccessZoneUiModel.Type.UNKNOWN ->
            AccessZoneDomainModel.AccessZoneTypeDomainModel.UNKNOWN
    }

/**
 * Targets the summary model, where a missing state counts as DISCONNECTED; for example, null
 * yields DISCONNECTED here but UNKNOWN from toLegacyDomain.
 */
fun SummaryResponse.ConnectionState?.toDomain() =
    when (this) {
        null -> SummaryResponseDomainModel.ConnectionState.DISCONNECTED
        SummaryResponse.ConnectionState.CONNECTED ->
            SummaryResponseDomainModel.ConnectionState.CONNECTED

        SummaryResponse.ConnectionState.DISCONNECTED ->
            SummaryResponseDomainModel.ConnectionState.DISCONNECTED
    }

/**
 * There is no unknown node model, so a null model is treated the same as POD.
 */
fun Node.Model?.toDomain() =
    when (this) {
        null, Node.Model.POD -> NodeDomainModel.Model.POD
        Node.Model.SUPER_POD -> NodeDomainModel.Model.SUPER_POD
        Node.Model.SUPER_POD_AX -> NodeDomainModel.Model.SUPER_POD_AX
        Node.Model.SMART_THINGS_HUB -> NodeDomainModel.Model.SMART_THINGS_HUB
        Node.Model.HH3K -> NodeDomainModel.Model.HH3K
        Node.Model.HH2K -> NodeDomainModel.Model.HH2K
    }

/**
 * Both backhaul kinds map by name, and the receiver is non-null.
 */
fun Node.BackhaulType.toDomain() =
    when (this) {
        Node.BackhaulType.ETHERNET -> BackhaulTypeDomainModel.ETHERNET
        Node.BackhaulType.WIFI -> BackhaulTypeDomainModel.WIFI
    }

/**
 * ssid must be non-null, since the !! throws a NullPointerException otherwise and aborts the whole
 * conversion. accessZones stays null when absent.
 */
fun WiFiDashboard.toDomain() = WiFiDashboardDomainModel(
    ssid = ssid!!,
    accessZones = accessZones?.map { accessZone -> accessZone.toDomain() }
)

/**
 * value and source are copied as they are. type, direction, geoLocation and eventType are optional
 * and use the private mappers below, so each stays null when absent.
 */
fun HostAddress.toDomain() = HostAddressDomainModel(
    value = value,
    type = type?.toDomain(),
    direction = direction?.toDomain(),
    geoLocation = geoLocation?.toDomain(),
    eventType = eventType?.toDomain(),
    source = source,
)

/**
 * IPV4 and IPV6 are renamed IP_V4 and IP_V6, and FQDN becomes FULLY_QUALIFIED_DOMAIN_NAME.
 */
private fun HostAddress.Type.toDomain() =
    when (this) {
        HostAddress.Type.IPV4 -> HostAddressDomainModel.HostAddressTypeDomainModel.IP_V4
        HostAddress.Type.IPV6 -> HostAddressDomainModel.HostAddressTypeDomainModel.IP_V6
        HostAddress.Type.FQDN ->
            HostAddressDomainModel.HostAddressTypeDomainModel.FULLY_QUALIFIED_DOMAIN_NAME
    }

/**
 * All four directions map by name; NONE is a real constant here, not a null fallback.
 */
private fun HostAddress.ConnectionDirection.toDomain() =
    when (this) {
        HostAddress.ConnectionDirection.INBOUND ->
            HostAddressDomainModel.ConnectionDirectionDomainModel.INBOUND

        HostAddress.ConnectionDirection.OUTBOUND ->
            HostAddressDomainModel.ConnectionDirectionDomainModel.OUTBOUND

        HostAddress.ConnectionDirection.NONE ->
            HostAddressDomainModel.ConnectionDirectionDomainModel.NONE

        HostAddress.ConnectionDirection.BIDIRECTIONAL ->
            HostAddressDomainModel.ConnectionDirectionDomainModel.BIDIRECTIONAL
    }

/**
 * Coordinates are copied as they are, with no range check.
 */
private fun GeoLocation.toDomain() = GeoLocationDomainModel(
    latitude = latitude,
    longitude = longitude,
)

/**
 * Delegates to the shared file-level mapper instead of a when, so the result depends entirely on
 * that mapper's map function.
 */
private fun HostAddress.SecurityEventType.toDomain() =
    hostAddressSecurityEventTypeToHostAddressDomainModelSecurityEventTypeMapper.map(this)
