package c20

/** The panels' base, under the package name the person panel imports. */
typealias BaseFreezeView = freezeui.BaseFreezeView
