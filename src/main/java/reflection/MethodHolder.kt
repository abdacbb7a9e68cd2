/*
 * Looks up Throwable.addSuppressed once by reflection; the value is null where the runtime lacks
 * that method.
 */
package reflection

import java.lang.reflect.Method

object MethodHolder {

    @JvmField
    val addSuppressedMethod: Method? = try {
        Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
    } catch (e: NoSuchMethodException) {
        null
    }
}
