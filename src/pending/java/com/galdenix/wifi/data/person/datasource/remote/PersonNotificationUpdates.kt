/*
 * Compares the requested notification flags with the current persons and sends an update request
 * only for persons whose flag would change. Each request runs in its own coroutine launched in the
 * receiver scope, so the function returns the changed persons without waiting for those requests
 * to finish.
 */
package com.galdenix.wifi.data.person.datasource.remote

import com.galdenix.wifi.data.person.model.PersonDataModel
import extensions.orFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.j
import kotlinx.coroutines.launch
import notification.UpdatePersonNotificationRequest
import app.people.notifications.ModifyPersonNotificationsRequestDataModel

internal suspend fun CoroutineScope.updatePersonNotificationSettings(
    modifyPersonNotificationsRequestDataModel: ModifyPersonNotificationsRequestDataModel,
    personRemoteDataSource: PersonRemoteDataSource
): List<PersonDataModel> {
    // Indexed by person id, and when an id repeats in the request, associateBy keeps the last
    // entry.
    val notificationSettingsByPersonId =
        modifyPersonNotificationsRequestDataModel.peopleNotification.associateBy {
            it.id
        }
    return personRemoteDataSource.personSource.getPersons()
        .j()
        .filter { person ->
            // Only people whose requested notification state differs from the current one
            notificationSettingsByPersonId[person.id]
                ?.let { setting -> setting.notificationsEnabled != person.notificationsEnabled }
                .orFalse()
        }
        .onEach { originatingPerson ->
            launch {
                // The flag is read from the map again, and the filter guarantees an entry exists
                // for this id.
                personRemoteDataSource.personService.setPersonNotification(
                    UpdatePersonNotificationRequest(
                        originatingPerson.id,
                        notificationsEnabled = notificationSettingsByPersonId[originatingPerson.id]
                            ?.notificationsEnabled
                            .orFalse()
                    )
                )
            }
        }
}
