/*
 * The screen must call setArguments before signUp, because the request takes its e-mail from there
 * and not from the form. The cloud call runs on the io scheduler and reports back on the main one.
 */
package signup

import android.content.res.Resources
import com.zenlafen.plume.data.model.entity.SignUpRequest
import com.zenlafen.plume.data.source.remote.api.ApiException
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.iguana.R
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * The sign-up's last step: greets the user by the name taken before, makes the account in the
 * cloud with the name, the e-mail and the chosen password, and then has the e-mail verified. A
 * refused sign-up tells the cloud's reason.
 */
class PasswordPresenter(
    private val customerApi: CustomerApi,
    private val form: SignUpForm,
    private val resources: Resources,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
) {
    /**
     * Null while no screen is attached; every callback goes through view?, so a result that
     * arrives with no screen is dropped.
     */
    private var view: PasswordView? = null
    private val disposables = CompositeDisposable()
    private var email: String = ""
    private var password: String? = null

    fun attachView(view: PasswordView) {
        this.view = view
    }

    fun detachView() {
        // Disposing the pending createUser call here keeps its callbacks from running for a screen
        // that is gone.
        disposables.clear()
        view = null
    }

    fun setArguments(email: String, password: String?) {
        this.email = email
        this.password = password
    }

    fun start() {
        view?.showGreeting(form.fullName, resources.getString(R.string.signup_password_subtitle))
    }

    fun signUp(password: String) {
        // A name the form never got goes in as an empty string; the password is the one just
        // typed, not the stored argument.
        val request = SignUpRequest(form.fullName.orEmpty(), email, password)
        disposables.add(
            customerApi.createUser(request)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    this.password = password
                    view?.navigateToVerifyEmail(email, password)
                }, { error ->
                    val message = when {
                        // The cases are checked in order: an ApiException with errorId 422 says
                        // the e-mail is taken, a connection or I/O failure says the network is
                        // down, and anything else gives the generic failure text.
                        error is ApiException && error.callbackApiError.errorId == 422 ->
                            resources.getString(R.string.signup_email_exists, email)
                        error is ConnectionException || error is IOException -> resources.getString(R.string.error_network_unavailable)
                        else -> resources.getString(R.string.sign_up_failed)
                    }
                    view?.showSignUpError(message)
                })
        )
    }
}
