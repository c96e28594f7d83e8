/*
 * Groups two mutable builders of authorize settings, each bound to an account, and a companion
 * that holds one shared instance and a cache store assigned from outside.
 */
package auth.token2

import authaccount.AuthAccount
import cache.CacheStore
import com.auth0.android.provider.CustomTabsOptions

internal class AuthorizeParams {

    class ParamsBuilder(private val account: AuthAccount) {
        var scheme = "https"
        var state: String? = null
        var options: CustomTabsOptions = CustomTabsOptions.newBuilder().build()
        var enabled = false
    }

    class MapParamsBuilder(private val account: AuthAccount) {
        /**
         * This builder keeps query parameters and headers as separate string maps; ParamsBuilder
         * has neither and has the enabled flag instead.
         */
        val parameters = mutableMapOf<String, String>()
        val headers = mutableMapOf<String, String>()
        var scheme = "https"
        var state: String? = null
        var options: CustomTabsOptions = CustomTabsOptions.newBuilder().build()
    }

    companion object {
        private val tag = AuthorizeParams::class.simpleName
        internal val instance = AuthorizeParams()
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var cacheStore: CacheStore
    }
}
