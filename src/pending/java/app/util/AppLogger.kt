/*
 * Sends messages to android.util.Log only when their level reaches minLogLevel, with each level
 * offering forms with and without a throwable. Every check reads the shared, mutable minLogLevel
 * at call time, so changing it affects all later calls. The same object also builds a kotlinx enum
 * serializer from constants, optional names and per-element annotations, and sets a TextView's
 * text color from a color resource.
 */
package app.util

import android.util.Log
import android.widget.TextView
import color.ColorStateListResolver
import com.google.android.gms.internal.measurement.l_2
import java.util.ArrayList
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serial.EnumDescriptorHolder
import supplier.DeviceSupplier
import supplier.LogBackend
import supplier.LogRegistry

object AppLogger : DeviceSupplier {
    /**
     * Starts at WARN, so debug, info and verbose messages are dropped until this is lowered. Log
     * levels rise from VERBOSE through DEBUG, INFO and WARN to ERROR.
     */
    var minLogLevel = Log.WARN

    /**
     * Builds a descriptor with one element per enum constant, in array order, and returns a
     * serializer that carries it.
     */
    fun <T : Enum<T>> createEnumSerializer(
        serialName: String,
        values: Array<T>,
        names: Array<String?>,
        annotations: Array<Array<Annotation>?>
    ): EnumDescriptorHolder {
        // The descriptor is sized to the constant count, so names and annotations beyond that
        // count are ignored.
        val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(serialName, values.size)
        values.forEachIndexed { index, value ->
            val elementName = names.getOrNull(index) ?: value.name
            // Uses the given name when present. If names is shorter than values or holds null at
            // this index, the constant's own name is used.
            descriptor.addElement(elementName, false)
            // Attach the annotations to the element that was just added
            annotations.getOrNull(index)?.forEach { annotation ->
                var list = descriptor.f[descriptor.d]
                if (list == null) {
                    list = ArrayList(1)
                    descriptor.f[descriptor.d] = list
                }
                list.add(annotation)
            }
        }
        val serializer = EnumSerializer(serialName, values)
        serializer.b = descriptor
        return serializer
    }

    /**
     * Looks up the color for the resource through the view's own context and applies it as the
     * text color.
     */
    fun setTextColorResource(view: TextView, colorRes: Int) {
        val context = view.context
        val lock = ColorStateListResolver.lock
        view.setTextColor(ColorStateListResolver.ColorApi.getColor(context, colorRes))
    }

    fun logDebug(tag: String, message: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, message)
        }
    }

    fun logDebug(tag: String, message: String, throwable: Throwable) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, message, throwable)
        }
    }

    fun logError(tag: String, message: String) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message)
        }
    }

    fun logError(tag: String, message: String, throwable: Throwable) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message, throwable)
        }
    }

    fun logInfo(tag: String, message: String) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, message)
        }
    }

    fun logInfo(tag: String, message: String, throwable: Throwable) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, message, throwable)
        }
    }

    /**
     * Passes when level is at or above minLogLevel: with the default WARN, INFO fails and ERROR
     * passes.
     */
    fun isLoggable(level: Int): Boolean {
        return minLogLevel <= level
    }

    /**
     * Unlike the other levels, the message may be null here and is passed to Log.v as is.
     */
    fun logVerbose(tag: String, message: String?) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, message)
        }
    }

    fun logVerbose(tag: String, message: String?, throwable: Throwable) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, message, throwable)
        }
    }

    fun logWarning(tag: String, message: String) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, message)
        }
    }

    fun logWarning(tag: String, message: String, throwable: Throwable) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, message, throwable)
        }
    }

    override fun getSharedInstance(): Any {
        val backend: LogBackend = LogRegistry.backend
        return l_2.c.x().D()
    }
}
