package app.background.task

/** A task the app runs in the background; no member is called yet. */
interface BackgroundTask
