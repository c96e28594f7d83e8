/*
 * The screen calls attachView once its view exists and detachView before the view goes, and the
 * presenter holds a view only between the two. sendResetLink runs the request on ioScheduler and
 * delivers the answer on mainScheduler. Each subscription goes into disposables, so a detach
 * cancels a pending request.
 */
package resetpassword

import com.zenlafen.plume.data.model.entity.ResetRequest
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.iguana.R
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.zenlafen.plume.data.model.entity.CallbackApiError
import com.zenlafen.plume.data.source.remote.api.ApiException
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import java.io.IOException

/**
 * Asks the cloud to send a password reset link to the e-mail typed on the screen. Send is
 * enabled while an e-mail is typed; a malformed one marks the field, an unknown one or a failed
 * request shows an error, and a sent link the confirmation.
 */
class ResetPasswordPresenter(
    private val customerApi: CustomerApi,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
) {
    /**
     * Null outside attach and detach, and every callback reads this field anew, so an answer that
     * arrives after a detach shows nothing.
     */
    private var view: ResetPasswordView? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: ResetPasswordView) {
        this.view = view
        val input = view.getEmailInputView()
        // The listener reads the field rather than the captured view, so after a detach it changes
        // nothing.
        input.onTextChanged { this.view?.setSendButtonEnabled(it.isNotBlank()) }
        // Sets the button for any text already in the field when the view attaches.
        view.setSendButtonEnabled(input.string.isNotBlank())
    }

    fun detachView() {
        // Unlike dispose, clear leaves the container usable for the next attach.
        disposables.clear()
        view = null
    }

    fun sendResetLink() {
        val view = view ?: return
        val input = view.getEmailInputView()
        val email = input.string.trim()
        // A non-null validation result counts as malformed, and nothing is sent.
        if (input.runClientSideValidation() != null) {
            view.showEmailError(R.string.error_invalid_email)
            return
        }
        // Off while the request runs so it cannot be sent twice; both callbacks turn it back on.
        view.setSendButtonEnabled(false)
        disposables.add(
            customerApi.resetPassword(ResetRequest(email))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    this.view?.setSendButtonEnabled(true)
                    this.view?.showResetConfirmation(email)
                }, { error ->
                    this.view?.setSendButtonEnabled(true)
                    when {
                        // Checked first, so a not-found ApiException marks the field while any
                        // other ApiException gets the general failure text.
                        error is ApiException && error.callbackApiError.errorId == CallbackApiError.NOT_FOUND_CODE -> this.view?.showEmailError(R.string.error_email_not_found)
                        error is ConnectionException || error is IOException -> this.view?.showError(R.string.error_network_unavailable)
                        else -> this.view?.showError(R.string.reset_password_failed)
                    }
                })
        )
    }
}
