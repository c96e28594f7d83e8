package branding

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import app.AppComponentHolder

/** The partner's wording of a text: [businessId] for the business unit, else [normalId]. */
fun Context.text(@StringRes normalId: Int, @StringRes businessId: Int): String =
    getString(AppComponentHolder.appComponent().resourceProvider.select(normalId, businessId))

/** The partner's wording of a count of [quantity]: [businessId] for the business unit, else [normalId]. */
fun Context.plural(@PluralsRes normalId: Int, @PluralsRes businessId: Int, quantity: Int): String =
    resources.getQuantityString(AppComponentHolder.appComponent().resourceProvider.select(normalId, businessId), quantity, quantity)
