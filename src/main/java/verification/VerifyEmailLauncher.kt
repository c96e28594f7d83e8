package verification

import android.content.Context
import android.content.Intent
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.verifyemail.VerifyEmailContract

/** Opens the sign-in of the main screen, where the mailed link of [type] is awaited for [email]. */
object VerifyEmailLauncher {

    fun start(context: Context, email: String, type: VerifyEmailContract.Type) {
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("EXTRA_OPEN_FRAGMENT", R.id.signIn)
            putExtra("email", email)
            putExtra("type", type.name)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
