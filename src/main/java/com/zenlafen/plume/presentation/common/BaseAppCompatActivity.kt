package com.zenlafen.plume.presentation.common

/** The app's activity base (the one MainActivity stands on), under the name some screens cast to. */
typealias BaseAppCompatActivity = mj0.BaseActivity
