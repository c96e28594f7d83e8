package partner

/**
 * Routes the partner's dialogs over a screen. The home screen holds one and calls none of its
 * members in this version.
 */
class DialogRouter
