/*
 * Gathers small conversion and extension helpers used around the mappers. mapNodeModel copies a
 * NodeDataModelInput into a NodeDataModel field by field. The companion holds stateless extensions
 * for wrapping text, cancellation hooks, drawable lookup, reusing a cancellable continuation,
 * motion event source checks, and ASCII and UTF-8 byte checks.
 */
package app.mapper

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import com.galdenix.wifi.data.node.model.NodeDataModel
import com.galdenix.wifi.data.node.model.NodeDataModelInput
import compat.ContextHelper
import coroutine.Cancellable
import coroutine.CancellableImpl
import coroutine.Disposable
import coroutine.DisposeOnCancelHandler
import dispatch.DispatchedCall
import text.WrappedText
import kotlin.coroutines.Continuation

class MapperHelpers {

    /**
     * Arguments are positional and must follow NodeDataModel's constructor order; geoCoordinate
     * and supportInternet2ghz pass through toList.
     */
    fun mapNodeModel(input: NodeDataModelInput): NodeDataModel {
        return NodeDataModel(
            input.nodeId,
            input.nodeTag,
            input.type,
            input.venue,
            input.connectionState,
            input.connectionHealthDataModel,
            input.macAddress,
            input.locationName,
            input.isPrivateMesh,
            input.isImported,
            input.isImportedPod,
            input.isFluxCore,
            input.supportsStp,
            input.supportsUpgradeManager,
            input.supportsPartnerUpdate,
            input.partner,
            input.dns0,
            input.dns1,
            input.devices,
            input.capabilities,
            input.geoCoordinate.toList(),
            input.supportInternet2ghz.toList(),
            input.person,
            input.wanType,
            input.broadbandSupportedServices,
            input.peerNodeDetails
        )
    }
    companion object {
        fun String.wrapText(): WrappedText {
            return WrappedText(this)
        }

        /**
         * The receiver must be a CancellableImpl; the Disposable is wrapped in a
         * DisposeOnCancelHandler and registered through invokeOnCancel.
         */
        fun Cancellable<*>.attachObserver(function: Disposable) {
            DisposeOnCancelHandler(function).also { (this as CancellableImpl<*>).invokeOnCancel(it) }
        }

        fun Context.getIconDrawable(id: Int): Drawable? {
            return ContextHelper.DrawableAccess.getDrawable(this, id)
        }

        /**
         * A plain Continuation gets a fresh CancellableImpl. A DispatchedCall first offers a
         * reusable instance, which is taken only when resetForReuse returns true; otherwise a new
         * one is built with a different second argument.
         */
        fun <T> Continuation<T>.getOrCreateCancellable(): CancellableImpl<T> {
            val cont: DispatchedCall<T> = this as? DispatchedCall<T> ?: return CancellableImpl(this, 1)
            return cont.claimReusable()?.takeIf { it.resetForReuse() } ?: CancellableImpl(this, 2)
        }

        /**
         * This is true only when every bit of source is set; for example, an event source of 0x7
         * with a source of 0x3 gives 0x3 == 0x3, so it is true.
         */
        fun MotionEvent.hasSource(source: Int): Boolean = this.source.and(source) == source

        fun Char.toLowerAscii(): Char {
            val code= this.code
            // 'A'..'Z' shift by 0x20, so 'G' (71) becomes 'g' (103); codes from 0x80 up go through
            // lowercaseChar, and other ASCII codes stay unchanged.
            return Char( if ('A'.code <= code && code <= 'Z'.code) code + 0x20 else if (code < 0 || 0x80 <= code) {
                lowercaseChar().code
            } else code )
        }

        /**
         * Byte is signed, so 0xbf is -65. UTF-8 continuation bytes 0x80..0xBF (-128..-65) give
         * false, while 0xC3 (-61) or any ASCII byte gives true.
         */
        fun Byte.isNotContinuationByte(): Boolean = this > 0xbf.toByte()
    }
}
