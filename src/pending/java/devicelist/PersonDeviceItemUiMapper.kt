/*
 * Turns one person-device presentation item into the list-row UI model of the same state, copying
 * identity fields such as name, icon, mac, uid and identifier and formatting time and subtext.
 * Every branch runs item.subtext through DeviceItemSubtextUiMapper and lastSeenTimestamp through
 * formatTimestamp, and keeps the raw timestamp beside the text. The three frozen variants also
 * convert descriptionSubtext through DeviceItemDescriptionSubtextUiMapper. Freeze-related variants
 * build a repeat string with FreezeScheduleRepeatStringProvider, which takes the injected
 * Resources. Callers wrap the item and its per-row show-more flag in MapperInput before calling
 * map.
 */
package devicelist

import android.content.res.Resources
import com.galdenix.time.ui.mapper.TimestampToSnakeTimestampUiMapper
import com.zenlafen.plume.iguana.R
import freeze.FreezeSchedule
import freezeschedule.FreezeScheduleRepeatStringProvider
import mapper.FeedbackItemMapper
import presentation.PersonDeviceItemPresentationModel
import uimodel.PersonDeviceItemUiModel

/**
 * Holds two show-more flags. The constructor's shouldShowMoreView goes only into the freeze repeat
 * string Params, while every UI model's shouldShowMoreView field comes from MapperInput. The two
 * can therefore differ for the same row, and changing one does not change the other.
 */
class PersonDeviceItemUiMapper(
    private val deviceItemSubtextStatePresentationToUiMapper: DeviceItemSubtextUiMapper,
    private val timestampToSnakeTimestampUiMapper: TimestampToSnakeTimestampUiMapper,
    private val deviceItemDescriptionSubtextStatePresentationToUiMapper: DeviceItemDescriptionSubtextUiMapper,
    private val freezeScheduleRepeatStringProvider: FreezeScheduleRepeatStringProvider,
    private val shouldShowMoreView: Boolean,
    private val resources: Resources
) : FeedbackItemMapper<PersonDeviceItemUiMapper.MapperInput, PersonDeviceItemUiModel>() {

    /**
     * Picks the UI variant by the runtime type of the presentation item. With no else branch the
     * when must cover all eleven presentation variants, so a new variant needs its own branch
     * here. Fields differ by variant: isNewDevice is set only for Blocked and Quarantined, and
     * isStorageDevice is left out for Frozen, FrozenWithSchedule and FrozenWithStatus.
     * showDisabledState is left out only for FreezeScheduled. showThursdayShortName and hasFreeze
     * are set only for the four freeze variants.
     */
    override fun map(input: MapperInput): PersonDeviceItemUiModel {
        val item = input.personDeviceItem
        // For each variant that sets it, hasFreeze is true only when freezeSchedule is
        // FreezeSchedule.Active. For Frozen, FrozenWithSchedule and FrozenWithStatus,
        // freezeRepeatText is the schedule label, a comma and a space, then the provider's repeat
        // string built from the schedule's intervals. For example, label "Nights" and repeat
        // "Mon–Fri" give "Nights, Mon–Fri". FreezeScheduled uses the repeat string alone, with no
        // label.
        return when (item) {
            is PersonDeviceItemPresentationModel.Online -> PersonDeviceItemUiModel.Online(
                name = item.name,
                icon = item.icon,
                mac = item.mac,
                uid = item.uid,
                additionalKey = item.additionalKey,
                identifier = item.identifier,
                subtext = deviceItemSubtextStatePresentationToUiMapper.convert(item.subtext),
                lastSeen = formatTimestamp(item.lastSeenTimestamp),
                lastSeenTimestamp = item.lastSeenTimestamp,
                type = item.type,
                shouldShowMoreView = input.shouldShowMoreView,
                isStorageDevice = item.isStorageDevice,
                showDisabledState = item.showDisabledState
            )
            is PersonDeviceItemPresentationModel.Offline -> PersonDeviceItemUiModel.Offline(
                name = item.name,
                icon = item.icon,
                mac = item.mac,
                uid = item.uid,
                additionalKey = item.additionalKey,
                identifier = item.identifier,
                subtext = deviceItemSubtextStatePresentationToUiMapper.convert(item.subtext),
                lastSeen = formatTimestamp(item.lastSeenTimestamp),
                lastSeenTimestamp = item.lastSeenTimestamp,
                type = item.type,
                shouldShowMoreView = input.shouldShowMoreView,
                isStorageDevice = item.isStorageDevice,
                showDisabledState = item.showDisabledState
            )
            is PersonDeviceItemPresentationModel.Frozen -> PersonDeviceItemUiModel.Frozen(
                name = item.name,
                icon = item.icon,
                mac = item.mac,
                uid = item.uid,
                additionalKey = item.additionalKey,
                identifier = item.identifier,
                subtext = deviceItemSubtextStatePresentationToUiMapper.convert(item.subtext),
                descriptionSubtext = deviceItemDescriptionSubtextStatePresentationToUiMapper.convert(item.descriptionSubtext),
                lastSeen = formatTimestamp(item.lastSeenTimestamp),
                lastSeenTimestamp = item.lastSeenTimestamp,
                type = item.type,
                hasFreeze = item.freezeSchedule is FreezeSchedule.Active,
                shouldShowMoreView = input.shouldShowMoreView,
                showDisabledState = item.showDisabledState,
                freezeRepeatText = "${item.freezeSchedule.label()}, ${
                    freezeScheduleRepeatStringProvider.provide(
                        FreezeScheduleRepeatStringProvider.Params(
                            item.freezeSchedule.intervals(),
                            shouldShowMoreView,
                            resources
                        ),
                        false
                    )
                }",
                showThursdayShortName = item.showThursdayShortName
            )
            is PersonDeviceItemPresentationModel.FreezeScheduled -> PersonDeviceItemUiModel.FreezeScheduled(
                name = item.name,
                icon = item.icon,
                mac = item.mac,
                uid = item.uid,
                additionalKey = item.additionalKey,
                identifier = item.identifier,
                subtext = deviceItemSubtextStatePresentationToUiMapper.convert(item.subtext),
                lastSeen = formatTimestamp(item.lastSeenTimestamp),
                lastSeenTimestamp = item.lastSeenTimestamp,
                type = item.type,
                shouldShowMoreView = input.shouldShowMoreView,
                isStorageDevice = item.isStorageDevice,
                hasFreeze = item.freezeSchedule is FreezeSchedule.Active,
                freezeRepeatText = freezeScheduleRepeatStringProvider.provide(
                    FreezeScheduleRepeatStringProvider.Params(
                        item.freezeSchedule.intervals(),
                        shouldShowMoreView,
                        resources
                    ),
                    false
                ),
                showThursdayShortName = item.showThursdayShortName
            )
            is PersonDeviceItemPresentationModel.Paused -> PersonDeviceItemUiModel.Paused(
                name = item.name,
                icon = item.icon,
                mac = item.mac,
                uid = item.uid,
                additionalKey = item.additionalKey,
                identifier = item.identifier,
                subtext = deviceItemSubtextStatePresentationToUiMapper.convert(item.subtext),
                lastSeen = formatTimestamp(item.lastSeenTimestamp),
                lastSeenTimestamp = item.lastSeenTimestamp,
                type = item.type,
                shouldShowMoreView = input.shouldShowMoreView,
                isStorageDevice = item.isStorageDevice,
                showDisabledState = item.showDisabledState
            )
            is PersonDeviceItemPresentationModel.Guest -> PersonDeviceItemUiModel.Guest(
                name = item.name,
                icon = item.icon,
                mac = item.mac,
                uid = item.uid,
                additionalKey = item.additionalKey,
                identifier = item.identifier,
                subtext = deviceItemSubtextStatePresentationToUiMapper.convert(item.subtext),
                lastSeen = formatTimestamp(item.lastSeenTimestamp),
                lastSeenTimestamp = item.lastSeenTimestamp,
                type = item.type,
                shouldShowMoreView = input.shouldShowMoreView,
                isStorageDevice = item.isStorageDevice,
                showDisabledState = item.showDisabledState
            )
            is PersonDeviceItemPresentationModel.Blocked -> PersonDeviceItemUiModel.Blocked(
                name = item.name,
                icon = item.icon,
                mac = item.mac,
                uid = item.uid,
                additionalKey = item.additionalKey,
                identifier = item.identifier,
                subtext = deviceItemSubtextStatePresentationToUiMapper.convert(item.subtext),
                lastSeen = formatTimestamp(item.lastSeenTimestamp),
                lastSeenTimestamp = item.lastSeenTimestamp,
                type = item.type,
                isStorageDevice = item.isStorageDevice,
                shouldShowMoreView = input.shouldShowMoreView,
                showDisabledState = item.showDisabledState,
                isNewDevice = item.isNewDevice
            )
            is PersonDeviceItemPresentationModel.Quarantined -> PersonDeviceItemUiModel.Quarantined(
                name = item.name,
                icon = item.icon,
                mac = item.mac,
                uid = item.uid,
                additionalKey = item.additionalKey,
                identifier = item.identifier,
                subtext = deviceItemSubtextStatePresentationToUiMapper.convert(item.subtext),
                lastSeen = formatTimestamp(item.lastSeenTimestamp),
                lastSeenTimestamp = item.lastSeenTimestamp,
                type = item.type,
                isStorageDevice = item.isStorageDevice,
                shouldShowMoreView = input.shouldShowMoreView,
                showDisabledState = item.showDisabledState,
                isNewDevice = item.isNewDevice
            )
            is PersonDeviceItemPresentationModel.Isolated -> PersonDeviceItemUiModel.Isolated(
                name = item.name,
                icon = item.icon,
                mac = item.mac,
                uid = item.uid,
                additionalKey = item.additionalKey,
                identifier = item.identifier,
                subtext = deviceItemSubtextStatePresentationToUiMapper.convert(item.subtext),
                lastSeen = formatTimestamp(item.lastSeenTimestamp),
                lastSeenTimestamp = item.lastSeenTimestamp,
                type = item.type,
                isStorageDevice = item.isStorageDevice,
                shouldShowMoreView = input.shouldShowMoreView,
                showDisabledState = item.showDisabledState
            )
            is PersonDeviceItemPresentationModel.FrozenWithSchedule -> PersonDeviceItemUiModel.FrozenWithSchedule(
                name = item.name,
                icon = item.icon,
                mac = item.mac,
                uid = item.uid,
                additionalKey = item.additionalKey,
                identifier = item.identifier,
                subtext = deviceItemSubtextStatePresentationToUiMapper.convert(item.subtext),
                descriptionSubtext = deviceItemDescriptionSubtextStatePresentationToUiMapper.convert(item.descriptionSubtext),
                lastSeen = formatTimestamp(item.lastSeenTimestamp),
                lastSeenTimestamp = item.lastSeenTimestamp,
                type = item.type,
                hasFreeze = item.freezeSchedule is FreezeSchedule.Active,
                shouldShowMoreView = input.shouldShowMoreView,
                showDisabledState = item.showDisabledState,
                lastSeenColor = if (item.isActive) {
                    // An active FrozenWithSchedule item shows its last-seen text in still_800.
                    R.color.still_800
                } else {
                    // An inactive item falls back to still_400.
                    R.color.still_400
                },
                freezeRepeatText = "${item.freezeSchedule.label()}, ${
                    freezeScheduleRepeatStringProvider.provide(
                        FreezeScheduleRepeatStringProvider.Params(
                            item.freezeSchedule.intervals(),
                            shouldShowMoreView,
                            resources
                        ),
                        false
                    )
                }",
                showThursdayShortName = item.showThursdayShortName
            )
            is PersonDeviceItemPresentationModel.FrozenWithStatus -> PersonDeviceItemUiModel.FrozenWithStatus(
                name = item.name,
                icon = item.icon,
                mac = item.mac,
                uid = item.uid,
                additionalKey = item.additionalKey,
                identifier = item.identifier,
                subtext = deviceItemSubtextStatePresentationToUiMapper.convert(item.subtext),
                descriptionSubtext = deviceItemDescriptionSubtextStatePresentationToUiMapper.convert(item.descriptionSubtext),
                lastSeen = formatTimestamp(item.lastSeenTimestamp),
                lastSeenTimestamp = item.lastSeenTimestamp,
                type = item.type,
                hasFreeze = item.freezeSchedule is FreezeSchedule.Active,
                shouldShowMoreView = input.shouldShowMoreView,
                showDisabledState = item.showDisabledState,
                lastSeenColor = if (item.isActive) {
                    // FrozenWithStatus makes the same last-seen color choice from isActive as
                    // FrozenWithSchedule.
                    R.color.still_800
                } else {
                    // When inactive, the last-seen text uses still_400.
                    R.color.still_400
                },
                descriptionSubtextColor = if (item.isActive) {
                    // Only FrozenWithStatus sets a description subtext color, and it is good_600
                    // while the item is active.
                    R.color.good_600
                } else {
                    // When inactive, the description subtext gets still_400, the same color as the
                    // last-seen text, so both lines look alike.
                    R.color.still_400
                },
                freezeRepeatText = "${item.freezeSchedule.label()}, ${
                    freezeScheduleRepeatStringProvider.provide(
                        FreezeScheduleRepeatStringProvider.Params(
                            item.freezeSchedule.intervals(),
                            shouldShowMoreView,
                            resources
                        ),
                        false
                    )
                }",
                showThursdayShortName = item.showThursdayShortName
            )
        }
    }

    /**
     * All eleven branches format lastSeenTimestamp through this helper, so they share one format
     * and this is the single place to change it. It uses this class's own injected snake-timestamp
     * mapper, not the instance held by DeviceItemSubtextUiMapper.
     */
    private fun formatTimestamp(timeMillis: Long): String {
        return timestampToSnakeTimestampUiMapper.format(timeMillis)
    }

    /**
     * Pairs the presentation item with the per-row show-more flag, because map accepts a single
     * input type. As a data class it compares by both fields, so the same item with different
     * flags gives unequal inputs.
     */
    data class MapperInput(
        val personDeviceItem: PersonDeviceItemPresentationModel,
        val shouldShowMoreView: Boolean
    )
}
