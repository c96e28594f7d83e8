/*
 * Groups static helpers with a supplier that also builds OkHttp-backed Ktor engines. Several
 * helpers walk a singly linked chain of Chunk nodes through next(): they sum its unread bytes,
 * find its tail, or release every node to a pool. The other helpers read the app's google_app_id
 * string resource, check that a sign-in model is complete, read optional JSON strings, turn
 * booleans into text and map an attribute value through two parallel arrays.
 */
package app.engine.util

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import chunk.Chunk
import com.google.android.gms.internal.measurement.l_2
import com.galdenix.authentication.ui.signin.model.SsoWebSignInWebModel
import com.zenlafen.plume.iguana.R
import app.ktor.EngineFactory
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import jsonmodel.JsonRecord
import pool.BufferPool
import supply.DeviceSupplier
import supply.LogRegistry
import supply.PackageNames

class GoogleUtils : DeviceSupplier, EngineFactory<OkHttpConfig> {

    companion object {

        @JvmField
        val instance = GoogleUtils()

        @JvmField
        val rippleBarAttrs = intArrayOf(
            R.attr.rb_color,
            R.attr.rb_duration,
            R.attr.rb_radius,
            R.attr.rb_rippleAmount,
            R.attr.rb_scale,
            R.attr.rb_strokeWidth,
            R.attr.rb_type
        )

        @JvmField
        val sharedInstance = GoogleUtils()

        /**
         * Adds up the unread bytes (writePosition minus readPosition) of every chunk in the chain.
         * Chunks with 10 and 4 unread bytes give 14.
         */
        @JvmStatic
        fun totalLength(node: Chunk): Long {
            var c = 0L
            var m: Chunk? = node
            while (m != null) {
                c += (m.writePosition - m
                    .readPosition).toLong()
                m = m.next()
            }
            return c
        }

        /**
         * A null or empty appName falls back to the context's package name. Both a missing
         * identifier (0) and a NotFoundException from getString return null.
         */
        @JvmStatic
        fun getGoogleAppId(context: Context, appName: String?): String? {
            val pkgName =
                if (TextUtils.isEmpty(appName)) {
                    PackageNames.of(context)
                } else appName
            val res = context.getResources()
            val id = res.getIdentifier(
                "google_app_id",
                "string",
                pkgName
            )
            if (id == 0) {
                return null
            }
            try {
                return res.getString(id)
            } catch (e: Resources.NotFoundException) {
            }
            return null
        }


        /**
         * Gives true only when all four fields are non-null.
         */
        @JvmStatic
        fun hasRequiredFields(
            signInWebModel: SsoWebSignInWebModel
        ) = signInWebModel.employeeId != null
                && signInWebModel.customerId != null
                && signInWebModel.locations != null
                && signInWebModel.sessionToken != null

        /**
         * Follows next() until it returns null and returns the last node, which is the given node
         * when the chain has just one.
         */
        @JvmStatic
        fun findLast(node: Chunk): Chunk {
            var n = node
            while (true) {
                val m = n.next() ?: return n
                n = m
            }
        }

        /**
         * Gives null both for a missing key and for a key holding JSON null, so getString is
         * called only on a real value.
         */
        @JvmStatic
        fun getValueIfNotNull(node: JsonRecord, key: String) =
            if (node.has(key)
                && !node.isNull(key)
            ) {
                node.getString(key)
            } else {
                null
            }

        /**
         * Turns a Boolean into "true" or "false" and returns any other value unchanged, so the
         * result type is Any.
         */
        @JvmStatic
        fun booleanToString(value: Any) = if (value is Boolean) {
            if (value) "true" else "false"
        } else {
            value
        }

        @JvmStatic
        fun releaseAll(node: Chunk?, pool: BufferPool) {
            var n = node
            while (n != null) {
                // The link to the next chunk is detached and saved before this chunk goes back to
                // the pool, so the walk does not read a released chunk.
                val m = n.detachNext()
                n.release(pool)
                n = m
            }
        }

        /**
         * Walks the two arrays in parallel, up to the shorter length, and returns the value at the
         * first matching name. A null attrValue matches only a null name. With names ["a","b"] and
         * values ["1"], "b" is never checked and gives null.
         */
        @JvmStatic
        fun lookupMapped(
            attrValue: String?,
            attrNames: Array<String?>,
            attrValues: Array<String?>
        ): String? {
            for (i in 0 until Math.min(
                attrNames.size,
                attrValues.size
            )) {
                val name = attrNames[i]
                if (attrValue == null
                    && name == null
                    || attrValue != null
                    && attrValue == name
                ) {
                    return attrValues[i]
                }
            }
            return null
        }

    }

    override fun get(): Any? {
        val registry = LogRegistry.current
        return l_2.c.x().y().toInt()
    }

    /**
     * Each call builds a new OkHttpConfig, applies block to it and wraps it in a new OkHttpEngine.
     */
    public override fun createEngine(block: OkHttpConfig.() -> Unit): io.ktor.client.engine.a_2 {
        val engineStatics = OkHttpEngine.k
        return OkHttpEngine(
            OkHttpConfig()
                .apply(
                    block
                )
        )
    }

}
