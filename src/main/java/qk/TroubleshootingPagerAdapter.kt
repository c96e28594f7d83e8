package qk

/** The pager of tip pages, under the package name the gateway's coming online imports. */
typealias TroubleshootingPagerAdapter = adapters.TroubleshootingPagerAdapter
