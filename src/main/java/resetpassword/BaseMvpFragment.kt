package resetpassword

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import mo0.FragmentInjector

/**
 * Base of the reset-password screen: the app's component fills the screen when it attaches, the
 * base inflates [layout] and attaches the screen to its presenter while the view stands.
 */
abstract class BaseMvpFragment : Fragment(), ResetPasswordView {

    @get:LayoutRes
    abstract val layout: Int

    abstract fun getPresenter(): ResetPasswordPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPresenter().attachView(this)
    }

    override fun onDestroyView() {
        getPresenter().detachView()
        super.onDestroyView()
    }
}
