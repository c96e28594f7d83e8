/*
 * Does nothing for every DeeplinkDelegate call, so no session starts and any listener is ignored.
 */
package com.zenlafen.plume.common.targets

import core.DeeplinkDelegate

class BlankActivityDelegate : DeeplinkDelegate {
    override fun initSession() {
        // empty
    }

    override fun setListener(listener: DeeplinkDelegate.DeeplinkListener?) {
        // empty
    }
}
