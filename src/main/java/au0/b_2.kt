package au0

import org.parceler.InjectionUtil

/** Parceler's field access by reflection (for fields the wrappers cannot reach directly): a reads a field, b writes one. */
object b_2 {
    @JvmStatic
    fun <T> a(type: Class<T>?, targetClass: Class<*>, target: Any?, field: String): T =
        InjectionUtil.getField(type, targetClass, target, field)

    @JvmStatic
    fun b(targetClass: Class<*>, target: Any?, field: String, value: Any?) =
        InjectionUtil.setField(targetClass, target, field, value)
}
