package purchase

import android.content.Context
import com.zenlafen.plume.iguana.R

/** The store products (SKUs) of the memberships that the app sells. */
class SkuProvider(private val context: Context) {

    fun skuIds(): Array<String> = context.resources.getStringArray(R.array.membership_skus)
}
