package mj

/** Handed to the claim screens by the component; they read nothing from it yet. */
class DependencyHelper
