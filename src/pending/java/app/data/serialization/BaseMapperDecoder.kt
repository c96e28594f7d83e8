package app.data.serialization

import al1.e_2
import app.serialization.b_2
import app.serialization.d_2
import cl1.y0_2
import com.galdenix.common.data.contract.mapper.DataMapperException
import com.galdenix.common.data.contract.mapper.DatabaseMapperException
import com.galdenix.source.local.persistence.json.JsonCoderDataException
import io.grpc.Status
import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException
import kotlinx.serialization.modules.SerializersModuleCollector
import yk1.c_2
import yk1.h_2

/**
 * Every read a subclass does not override ends in failUntyped, which throws. Subclasses must
 * supply C, D, n, v and mapValue. b and r return this, so nested reads reuse the same instance.
 */
abstract class BaseMapperDecoder : d_2, b_2 {

    /**
     * Any Throwable from mapValue is rethrown as DataMapperException, with the input's class name
     * and the original as cause.
     */
    open fun toData(input: Any): Any {
        return try {
            mapValue(input)
        } catch (throwable: Throwable) {
            throw DataMapperException("Could not map ${input::class.simpleName} to Data", throwable)
        }
    }

    /**
     * This works like toData but wraps failures in DatabaseMapperException instead.
     */
    @Throws(DatabaseMapperException::class)
    open fun toPersistence(input: Any): Any {
        return try {
            mapValue(input)
        } catch (throwable: Throwable) {
            throw DatabaseMapperException("Could not map ${input::class.simpleName} to Persistence", throwable)
        }
    }

    override fun A(descriptor: e_2, index: Int): String {
        return t()
    }

    override fun B(descriptor: e_2, index: Int): Boolean {
        return f()
    }

    abstract override fun C(): Byte

    abstract override fun D(): Short

    override fun E(): Float {
        // The base failUntyped throws, so the cast only runs if a subclass returns a value. A
        // value of the wrong type raises ClassCastException.
        return failUntyped() as Float
    }

    /**
     * Descriptor, index and previousValue are ignored, so each element is decoded fresh.
     */
    override fun <T> F(
        descriptor: e_2,
        index: Int,
        deserializer: yk1.b_2<T>,
        previousValue: T?
    ): T = u(deserializer)

    override fun G(): Double {
        return failUntyped() as Double
    }

    // Typed reads that the subclass does not supply end up here and fail.
    open fun failUntyped(): Any {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    abstract fun collectSerializers(collector: SerializersModuleCollector)

    abstract fun getSerializer(
        kClass: KClass<*>,
        typeArgumentsSerializers: List<c_2<*>> = emptyList()
    ): c_2<*>

    open fun nameOrNull(): String? = null

    open fun labelOrNull(): String? = null

    abstract fun getDeserializer(baseClass: KClass<*>, serialName: String?): yk1.b_2<*>

    abstract fun getSerializationStrategy(baseClass: KClass<*>, value: Any): h_2<*>

    open fun descriptionOrNull(): String? = null

    @Throws(DatabaseMapperException::class, JsonCoderDataException::class)
    abstract fun mapValue(input: Any): Any

    open fun onLong(value: Long) {}

    open fun onStatus(status: Status) {}

    abstract fun addSuppressed(cause: Throwable, exception: Throwable)

    override fun b(descriptor: e_2): b_2 {
        return this
    }

    override fun c(descriptor: e_2) {}

    override fun e(descriptor: e_2, index: Int): d_2 {
        // The cast throws ClassCastException for any descriptor that is not a y0_2.
        return r((descriptor as y0_2).h(index))
    }

    override fun f(): Boolean {
        return failUntyped() as Boolean
    }

    override fun g(): Char {
        return failUntyped() as Char
    }

    override fun h(enumDescriptor: e_2): Int {
        return failUntyped() as Int
    }

    override fun <T : Any> i(
        descriptor: e_2,
        index: Int,
        deserializer: yk1.b_2<T?>,
        previousValue: T?
    ): T? {
        // x() returns true in this class, so this null branch only runs when a subclass overrides
        // x.
        return if (!deserializer.descriptor.c() && !x()) {
            q()
            null
        } else {
            u(deserializer)
        }
    }

    override fun j(descriptor: e_2, index: Int): Double {
        return G()
    }

    override fun k(descriptor: e_2, index: Int): Char {
        return g()
    }

    override fun l(descriptor: e_2, index: Int): Float {
        return E()
    }

    abstract override fun n(): Int

    override fun o(descriptor: e_2, index: Int): Short {
        return D()
    }

    override fun p(descriptor: e_2, index: Int): Byte {
        return C()
    }

    override fun q() {}

    override fun r(descriptor: e_2): d_2 {
        return this
    }

    override fun t(): String {
        return failUntyped() as String
    }

    override fun <T> u(deserializer: yk1.b_2<T>): T {
        return deserializer.deserialize(this)
    }

    abstract override fun v(): Long

    override fun w(descriptor: e_2, index: Int): Int {
        return n()
    }

    /**
     * This is always true here, so i decodes through u unless x is overridden.
     */
    override fun x(): Boolean = true

    override fun y() {}

    override fun z(descriptor: e_2, index: Int): Long {
        return v()
    }
}
