/*
 * Animation trigger that emits Unit on a PublishSubject each time it fires, so subscribers get a
 * signal with no payload.
 */
package app.subjects;

import app.animation.AnimationProperties;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

public final class PublishSubjectUnitNotifier implements AnimationProperties.Trigger {
    public final PublishSubject<Unit> subject;

    public PublishSubjectUnitNotifier(PublishSubject<Unit> publishSubject) {
        this.subject = publishSubject;
    }

    @Override // app.animation.AnimationProperties.Trigger
    public final void onTriggered() {
        PublishSubject<Unit> publishSubject = this.subject;
        // With a null subject, firing does nothing, and a PublishSubject does not replay emissions
        // to later subscribers.
        if (publishSubject != null) {
            publishSubject.onNext(Unit.INSTANCE);
        }
    }
}
