/*
 * Animation trigger that, when fired, passes Unit to a call on the held PublishSubject.
 */
package app.subjects;

import app.animation.AnimationProperties;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

public final class PublishSubjectUnitSignal implements AnimationProperties.Trigger {
    public final PublishSubject<Unit> subject;

    public PublishSubjectUnitSignal(PublishSubject<Unit> publishSubject) {
        this.subject = publishSubject;
    }

    @Override // app.animation.AnimationProperties.Trigger
    public final void onTriggered() {
        PublishSubject<Unit> publishSubject = this.subject;
        // With a null subject, firing does nothing.
        if (publishSubject != null) {
            publishSubject.b(Unit.INSTANCE);
        }
    }
}
