package resources

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.AppComponentHolder
import com.zenlafen.plume.login.BusinessUnit
import partner.PartnerPrefs

/**
 * Texts and colours for the screens, with the wording of the partner's business unit: a screen
 * that has a business variant of a text gets it while the business unit is BUSINESS.
 */
class ResourceProvider(
    private val context: Context,
    private val partnerPrefs: PartnerPrefs,
) {

    fun getString(@StringRes normalStringId: Int, @StringRes businessStringId: Int): String =
        context.getString(if (partnerPrefs.businessUnit == BusinessUnit.BUSINESS) businessStringId else normalStringId)

    fun getFormattedString(@StringRes stringId: Int, vararg arguments: Any): String =
        context.getString(stringId, *arguments)

    /**
     * The partner's wording of a text with [arguments]: [businessId] for the business unit, else
     * [normalId] ([mtsId] is the wording of a partner that has none of its own here).
     */
    fun getFormattedString(@StringRes normalId: Int, @StringRes businessId: Int, @Suppress("UNUSED_PARAMETER") @StringRes mtsId: Int, vararg arguments: Any): String =
        context.getString(select(normalId, businessId), *arguments)

    fun getColor(@ColorRes colorId: Int): Int = ContextCompat.getColor(context, colorId)

    /** A text resource holding simple HTML (links, underlines), for a view that renders HTML. */
    fun getSpannedText(@StringRes stringId: Int): String = context.getString(stringId)

    /** The resource of the partner's business unit: [businessId] while it is BUSINESS, else [normalId]. */
    fun select(normalId: Int, businessId: Int): Int =
        if (partnerPrefs.businessUnit == BusinessUnit.BUSINESS) businessId else normalId

    companion object {
        /** [context]'s text of the partner's business unit, as [getString] picks it. */
        fun getBusinessAwareString(context: Context, @StringRes normalStringId: Int, @StringRes businessStringId: Int): String =
            context.getString(AppComponentHolder.appComponent().resourceProvider.select(normalStringId, businessStringId))
    }

    /** The text [stringId]. */
    fun string(@StringRes stringId: Int): String = context.getString(stringId)

    /** The colour [colorId]. */
    fun color(@ColorRes colorId: Int): Int = getColor(colorId)

    /** The text [stringId] with [arguments]. */
    fun formatString(@StringRes stringId: Int, vararg arguments: Any): String = getFormattedString(stringId, *arguments)

    /**
     * The partner's wording of a text: [businessId] for the business unit, else [normalId] ([mtsId] is the
     * wording of a partner that has none of its own here), with [arguments].
     */
    fun partnerString(@StringRes normalId: Int, @StringRes businessId: Int, @Suppress("UNUSED_PARAMETER") @StringRes mtsId: Int, vararg arguments: Any): String =
        context.getString(select(normalId, businessId), *arguments)

    /** The partner's wording of a text: [businessString] for the business unit, else [regularString]. */
    fun getPlumeString(@StringRes regularString: Int, @StringRes businessString: Int): String =
        getString(regularString, businessString)

    /** The partner's wording of a text, [businessId] for the business unit, else [normalId], with [arguments]. */
    fun resolve(@StringRes normalId: Int, @StringRes businessId: Int, vararg arguments: Any): String =
        context.getString(select(normalId, businessId), *arguments)
}
