package ke

import com.galdenix.common.domain.mapper.DomainMapperException
import io.grpc.MethodDescriptor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import k.ErrorMessages
import li1.RpcCall
import li1.RpcCallOptions

/**
 * Base class for domain mapper instances.
 */
abstract class DomainMapper {

    /**
     * Returns a client call to use.
     *
     * @param methodDescriptor The specification of the rpc.
     * @param callOptions Runtime options of the call.
     * @return A [RpcCall] object to make the RPC.
     */
    abstract fun createCall(methodDescriptor: MethodDescriptor<*, *>, callOptions: RpcCallOptions): RpcCall

    /**
     * Maps the input to a domain instance.
     *
     * @param input               the data to apply mapping to
     * @return the mapped instance
     * @throws DomainMapperException if the mapping fails
     */
    open fun map(input: Any): Any {
        // Every Throwable from mapInternal, Errors included, becomes a DomainMapperException with
        // the original kept as the cause.
        return try {
            mapInternal(input)
        } catch (throwable: Throwable) {
            // Only the input's simple class name goes into the message, not its contents.
            throw DomainMapperException("Could not map ${input::class.simpleName} to Domain", throwable)
        }
    }

    /**
     * Creates an instance of the given class.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    abstract fun createInstance(clazz: Class<*>): Any

    abstract fun getMapperName(): String

    abstract fun mapInternal(data: Any): Any

    companion object {
        /**
         * Checks if can instantiate class.
         *
         * @param  cls to check
         * @throws UnsupportedOperationException if the class is an interface or abstract
         */
        @JvmStatic
        fun ensureInstantiable(cls: Class<*>) {
            // Interfaces also carry the abstract modifier, so checking for an interface first
            // gives interfaces their own message.
            val modifiers = cls.modifiers
            if (Modifier.isInterface(modifiers)) {
                throw UnsupportedOperationException(
                    ErrorMessages.withClassName(cls, StringBuilder("Interface can't be instantiated! Interface name: "))
                )
            }
            if (Modifier.isAbstract(modifiers)) {
                throw UnsupportedOperationException(
                    ErrorMessages.withClassName(cls, StringBuilder("Abstract class can't be instantiated! Class name: "))
                )
            }
        }

    }
}
