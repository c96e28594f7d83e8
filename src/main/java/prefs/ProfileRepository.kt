package prefs

/**
 * The people (profiles) of the account. The drawer holds one for the people item; it calls
 * nothing on it yet.
 */
interface ProfileRepository
