package c20

/** Part F/G (home freeze): the panels' base, under the package name the person panel imports. */
typealias BaseFreezeView = freezeui.BaseFreezeView
