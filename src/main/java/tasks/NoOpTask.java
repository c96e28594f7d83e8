/*
 * Singleton that works as both a background task and an action, and whose run returns without
 * doing anything.
 */
package tasks;

import actions.Action;

import app.background.task.BackgroundTask;

public final class NoOpTask implements BackgroundTask, Action {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override // actions.Action
    public void run() {
    }
}
