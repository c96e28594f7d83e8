package app.common.core.data.remote.api.filestack

/** The picture processor that tells where a person's picture is shown from, under the package name the person image view imports. */
typealias FileStackHelper = com.galdenix.common.ui.core.util.filestack.UserImageProcessor
