package com.zenlafen.plume.presentation.ispDashboard

/** Which way the listed traffic went. */
enum class DataDirection { Upload, Download }
