/*
 * Abstract base for encoders. Every indexed element method calls encodeElement first and then
 * hands the value to the matching single-value writer that subclasses implement. The nullable
 * element method writes through the serializer or falls back to f(). toData wraps the subclass's
 * mapObject so that any Throwable surfaces as a DataMapperException naming the input's class. A
 * companion holds one mutable cache slot shared by all instances.
 */
package app.serialization

import android.graphics.Typeface
import app.cache.SerializerCache
import app.globaldestination.GlobalDestinationMapper
import app.serialization.c_2
import app.serialization.e_2
import cl1.y0_2
import com.galdenix.common.data.contract.mapper.DataMapperException
import yk1.h_2

abstract class ValueEncoder : e_2, c_2, GlobalDestinationMapper {

    abstract fun encodeElement(descriptor: al1.e_2, index: Int)

    abstract fun encodeEnum(index: Int)

    abstract fun mapObject(input: Any): Any

    abstract fun encodeTypeface(typeface: Typeface, bold: Boolean)

    abstract override fun B(value: Int)

    abstract override fun D(value: Long)

    abstract override fun G(value: String)

    abstract override fun i(value: Double)

    abstract override fun j(value: Short)

    abstract override fun l(descriptor: al1.e_2): e_2

    abstract override fun m(value: Byte)

    abstract override fun o(value: Boolean)

    abstract override fun p(value: Float)

    abstract override fun s(value: Char)

    abstract override fun <T> y(serializer: h_2<T>, value: T)

    // Any failure while mapping is reported as a DataMapperException.
    open fun toData(input: Any) = try {
        mapObject(input)
    } catch (e: Throwable) {
        // Example: a failing Foo input gives "Could not map Foo to Data", and the original error
        // is kept as the cause.
        throw DataMapperException("Could not map ${input::class.simpleName} to Data", e)
    }

    override fun x(descriptor: al1.e_2) = b(descriptor)

    /**
     * Empty here; since the class is abstract, this override stays open for subclasses.
     */
    override fun t() {}

    /**
     * Requires the descriptor to be a y0_2, otherwise the cast throws ClassCastException. The e_2
     * returned by l for h(index) is what the caller receives.
     */
    override fun F(descriptor: al1.e_2, index: Int): e_2 {
        encodeElement(descriptor, index)
        return l((descriptor as y0_2).h(index))
    }

    /**
     * Each element method uses the same order: encodeElement runs before the value writer, so
     * subclasses see the index ahead of the value.
     */
    override fun C(descriptor: al1.e_2, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        o(value)
    }

    override fun w(descriptor: al1.e_2, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        m(value)
    }

    override fun q(descriptor: al1.e_2, index: Int, value: Short) {
        encodeElement(descriptor, index)
        j(value)
    }

    override fun g(descriptor: al1.e_2, index: Int, value: Int) {
        encodeElement(descriptor, index)
        B(value)
    }

    override fun u(descriptor: al1.e_2, index: Int, value: Long) {
        encodeElement(descriptor, index)
        D(value)
    }

    override fun z(descriptor: al1.e_2, index: Int, value: Float) {
        encodeElement(descriptor, index)
        p(value)
    }

    override fun r(descriptor: al1.e_2, index: Int, value: Double) {
        encodeElement(descriptor, index)
        i(value)
    }

    override fun v(descriptor: al1.e_2, index: Int, value: Char) {
        encodeElement(descriptor, index)
        s(value)
    }

    override fun E(descriptor: al1.e_2, index: Int, value: String) {
        encodeElement(descriptor, index)
        G(value)
    }

    override fun <T> h(
        descriptor: al1.e_2,
        index: Int,
        serializer: h_2<T>,
        value: T
    ) {
        encodeElement(descriptor, index)
        y(serializer, value)
    }

    override fun <T : Any> n(
        descriptor: al1.e_2,
        index: Int,
        serializer: h_2<T>,
        value: T?
    ) {
        encodeElement(descriptor, index)
        // A null value goes through the serializer only when its descriptor allows null.
        if (serializer.descriptor.c() || value != null) {
            @Suppress("UNCHECKED_CAST")
            y(serializer as h_2<T?>, value)
        } else {
            // Reached only when c() is false and value is null; any non-null value always takes
            // the serializer path.
            f()
        }
    }

    companion object {
        /**
         * JvmField makes cache a plain static field on ValueEncoder, so Java code can access it
         * directly. It stays null until something assigns it.
         */
        @JvmField
        var cache: SerializerCache? = null
    }
}
