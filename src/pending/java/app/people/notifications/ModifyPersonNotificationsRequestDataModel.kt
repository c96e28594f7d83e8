/*
 * Data model holding a collection of PeopleNotification values for a request.
 */
package app.people.notifications

import notification.PeopleNotification

data class ModifyPersonNotificationsRequestDataModel(
    val peopleNotification: Collection<PeopleNotification>
)
