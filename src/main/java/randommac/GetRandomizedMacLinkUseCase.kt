package randommac

import android.content.Context
import com.zenlafen.plume.iguana.R
import executor.SingleUseCase
import io.reactivex.Maybe

/** The page that explains randomized MAC addresses to the user. */
class GetRandomizedMacLinkUseCase(private val context: Context) : SingleUseCase<String> {

    override fun execute(): Maybe<String> = Maybe.fromCallable { context.getString(R.string.random_mac_education_url) }
}
