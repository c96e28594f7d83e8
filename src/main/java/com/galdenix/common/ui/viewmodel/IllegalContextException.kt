package com.galdenix.common.ui.viewmodel

/** A view asked for its view model store from a context that is no fragment or activity. */
class IllegalContextException : IllegalStateException("The view's context is neither a fragment's nor an activity's")
