package enablement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.zenlafen.plume.iguana.R

/**
 * Asks for the Wi-Fi name and password that the pods take over from the residential gateway,
 * prefilled with what the cloud has; the password row shows only for a secured network.
 * [ssid] and [password] hold what the user typed when they confirm.
 */
class WifiPasswordDialogFragment : DialogFragment() {

    var ssid: String? = null
        private set
    var password: String? = null
        private set
    private var isSecured = true
    private var onConfirm: () -> Unit = {}
    private var onCancel: () -> Unit = {}

    fun configure(ssid: String, password: String?, isSecured: Boolean) {
        this.ssid = ssid
        this.password = password.orEmpty()
        this.isSecured = isSecured
    }

    fun setOnConfirm(action: () -> Unit) {
        onConfirm = action
    }

    fun setOnCancel(action: () -> Unit) {
        onCancel = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the buttons close it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_enablement_wifi_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ssidField = view.findViewById<EditText>(R.id.enablementSsidField)
        val passwordField = view.findViewById<EditText>(R.id.enablementPasswordField)
        ssidField.setText(ssid)
        passwordField.setText(password)
        passwordField.visibility = if (isSecured) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.enablementConfirmButton).setOnClickListener {
            ssid = ssidField.text.toString()
            password = if (isSecured) passwordField.text.toString() else ""
            onConfirm()
        }
        view.findViewById<View>(R.id.enablementCancelButton).setOnClickListener { onCancel() }
    }
}
