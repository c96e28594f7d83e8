/*
 * Saves a feedback draft in the app's data store and submits it, while a listener on the analytics
 * manager records each event's name and properties. A filled submission must send one "Submit
 * Feedback" event and leave the store holding an empty feedback. An empty submission must send
 * nothing and keep the saved draft.
 */
package com.galdenix.residential.data.feedback.datasource

import analytics.AnalyticsManager
import app.AppComponentHolder
import feedbackmodel.SavedUserFeedback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's feedback kept while it is written and sent as an analytics event, by the app's data store. */
@RunWith(RobolectricTestRunner::class)
class UserFeedbackDataSourceTest {

    private val component = AppComponentHolder.appComponent()
    private val store = component.userFeedbackDataStore
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    init {
        // Registered in init, so the listener is in place before either test saves or submits
        // anything.
        component.analyticsManager.addListener(AnalyticsManager.Listener { name, properties -> events.add(name to properties) })
    }

    @Test
    fun aSubmittedFeedbackIsReportedAndTheDraftDropped() = runBlocking {
        val feedback = SavedUserFeedback(positiveFeedback = "Fast & Easy", comment = "Nice", email = "a@b.example")
        store.saveUserFeedback(feedback)
        assertEquals(feedback, store.get())

        store.submitUserFeedback(feedback)

        val (name, properties) = events.single()
        assertEquals("Submit Feedback", name)
        // The one positive feedback string "Fast & Easy" comes back as two numbered properties:
        // "Fast" at index 0 and "Easy" at index 1.
        assertEquals("Fast", properties["positive_feedback_0"])
        assertEquals("Easy", properties["positive_feedback_1"])
        assertEquals("a@b.example", properties["email"])
        assertEquals(SavedUserFeedback(), store.get())
    }

    @Test
    fun anEmptySubmissionKeepsTheDraftAndReportsNothing() = runBlocking {
        val draft = SavedUserFeedback(comment = "typing")
        store.saveUserFeedback(draft)

        store.submitUserFeedback(SavedUserFeedback())

        assertEquals(emptyList<Any>(), events)
        assertEquals(draft, store.get())
    }
}
