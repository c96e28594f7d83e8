package fk0

import com.zenlafen.plume.data.model.entity.CallbackApiError
import com.zenlafen.plume.data.source.remote.api.ApiException
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.iguana.R
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import signup.SignUpForm

/**
 * The sign-up's first step: Next is enabled while a name and an e-mail are typed; on Next the
 * name and e-mail are checked on the device, then the cloud is asked whether an account uses the
 * e-mail: a free one goes on to the password, one in use offers to sign in instead.
 */
class NameEmailPresenter(
    private val customerApi: CustomerApi,
    private val form: SignUpForm,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
) {
    private var view: NameEmailView? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: NameEmailView) {
        this.view = view
        val name = view.getFullNameInput()
        val email = view.getEmailInput()
        val update = { _: String -> this.view?.setNextEnabled(name.string.isNotBlank() && email.string.isNotBlank()); Unit }
        name.onTextChanged(update)
        email.onTextChanged(update)
        update("")
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    /** The keyboard's Done: the same as Next. */
    fun onNext() {
        view?.onNextClicked()
    }

    fun onEvent(event: NameEmailEvents) {
        when (event) {
            is NameEmailEvents.NameAndEmail -> submit(event.fullName.trim(), event.email.trim())
            is NameEmailEvents.EmailValidation -> view?.navigate(NameEmailDirections.toSignIn())
        }
    }

    private fun submit(fullName: String, email: String) {
        val view = view ?: return
        val nameInput = view.getFullNameInput()
        if (nameInput.runClientSideValidation() != null) {
            nameInput.validateField()
            return
        }
        if (view.getEmailInput().runClientSideValidation() != null) {
            view.showEmailError(R.string.error_invalid_email)
            return
        }
        view.setNextEnabled(false)
        disposables.add(
            customerApi.exists(email)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    this.view?.setNextEnabled(true)
                    this.view?.showEmailInUse(email)
                }, { error ->
                    this.view?.setNextEnabled(true)
                    when {
                        // No account uses the e-mail: the sign-up goes on.
                        error is ApiException && error.callbackApiError.errorId == CallbackApiError.NOT_FOUND_CODE -> {
                            form.fullName = fullName
                            form.email = email
                            this.view?.navigate(NameEmailDirections.toPassword(email))
                        }
                        error is ConnectionException || error is IOException -> this.view?.showApiError(R.string.error_network_unavailable)
                        else -> this.view?.showApiError(R.string.sign_up_failed)
                    }
                })
        )
    }
}
