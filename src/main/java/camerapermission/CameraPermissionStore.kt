package camerapermission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.galdenix.wifi.domain.permission.model.CameraPermissionStateDomainModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the app has asked for the camera yet (kept on the phone), and so the camera
 * permission's state: granted, missing (never asked), or denied (asked and refused).
 */
class CameraPermissionStore(private val context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val requested = MutableStateFlow(preferences.getBoolean(KEY_REQUESTED, false))

    /** Changes whenever the app asks for the camera. */
    val requestedState: StateFlow<Boolean> get() = requested

    fun setRequested() {
        preferences.edit().putBoolean(KEY_REQUESTED, true).apply()
        requested.value = true
    }

    fun state(): CameraPermissionStateDomainModel = when {
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ->
            CameraPermissionStateDomainModel.Granted
        requested.value -> CameraPermissionStateDomainModel.Denied
        else -> CameraPermissionStateDomainModel.Missing
    }

    private companion object {
        const val PREFERENCES = "camera_permission"
        const val KEY_REQUESTED = "cameraPermissionRequested"
    }
}
