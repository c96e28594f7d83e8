package hj0

import androidx.navigation.NavController
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.iguana.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.galdenix.wifi.domain.core.model.CachePolicy

/**
 * Watches a location whose pods were all deleted while its screen shows: as soon as the cloud
 * lists a pod again, the home screen takes over.
 */
class AllPodsDeletedPresenter(
    private val customerRepository: CustomerRepository,
    private val navController: NavController,
) {

    private val disposables = CompositeDisposable()

    fun onResume() {
        disposables.add(
            Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .concatMap { customerRepository.getNodes(CachePolicy.NETWORK_ONLY).onErrorReturnItem(emptyList()) }
                .filter { it.isNotEmpty() }
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ navController.navigate(R.id.globalAction_to_home) }, {})
        )
    }

    fun onPause() {
        disposables.clear()
    }

    private companion object {
        const val POLL_SECONDS = 10L
    }
}
