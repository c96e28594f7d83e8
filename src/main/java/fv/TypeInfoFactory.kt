package fv

import io.ktor.util.reflect.TypeInfo
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Builds ktor's TypeInfo, which tells the content converter what type a body decodes to. */
object TypeInfoFactory {
    fun create(reifiedType: Type, type: KClass<*>, kotlinType: KType?): TypeInfo =
        TypeInfo(type, reifiedType, kotlinType)
}
