/*
 * Checks that DelegatingListener runs its Callback on each onTriggered and that
 * PublishSubjectUnitNotifier emits Unit each time. Built with null, either must still accept
 * onTriggered without throwing.
 */
package app.subjects

import app.callback.Callback
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class AnimationTriggerListenersTest {

    @Test
    fun eachTriggerCallsTheCallbackOnceAndNoCallbackIsSkipped() {
        var calls = 0
        val listener = DelegatingListener(Callback { calls++ })
        listener.onTriggered()
        listener.onTriggered()
        assertEquals(2, calls)

        DelegatingListener(null).onTriggered()
    }

    @Test
    fun eachTriggerSendsUnitToTheSubjectAndNoSubjectIsSkipped() {
        val subject = PublishSubject.create<Unit>()
        // Subscribe before triggering, since a PublishSubject replays no earlier values to a late
        // observer.
        val observer = subject.test()
        val notifier = PublishSubjectUnitNotifier(subject)
        notifier.onTriggered()
        notifier.onTriggered()
        observer.assertValues(Unit, Unit)

        PublishSubjectUnitNotifier(null).onTriggered()
    }
}
