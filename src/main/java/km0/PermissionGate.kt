package km0

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Asks the activity's runtime permissions and hands their results back as observables. */
class PermissionGate(private val activity: FragmentActivity) {

    private val results = PublishSubject.create<Pair<Int, Boolean>>()

    /** Whether the permission is granted. */
    fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /** Requests the permissions; the observable tells once whether all were granted. */
    fun requestPermissions(params: RationaleParams): Observable<Boolean> {
        val requestCode = REQUEST_CODE
        return results.filter { it.first == requestCode }
            .map { it.second }
            .take(1)
            .doOnSubscribe { ActivityCompat.requestPermissions(activity, params.permissions, requestCode) }
    }

    /** The dialog that explains why the permissions are needed, before they are asked again. */
    fun createRationaleDialog(params: RationaleParams): BlurredDialogFragment =
        BlurredDialogFragment.newInstance(title = null, message = params.rationaleMessage)

    /** Hands the activity's permission results to the waiting request. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        results.onNext(requestCode to granted)
    }

    private companion object {
        const val REQUEST_CODE = 4242
    }
}
