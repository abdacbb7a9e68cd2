/*
 * Without an interceptor in the context, the cached value stays null, so intercepted returns null
 * and looks up the interceptor again on every call.
 */
package continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor

abstract class ContinuationImpl : Continuation<Any?> {

    private var intercepted: Continuation<Any?>? = null

    // the context's interceptor wraps this once, and the result is kept
    fun intercepted(): Continuation<Any?>? {
        if (intercepted == null) {
            intercepted = context[ContinuationInterceptor]?.interceptContinuation(this)
        }
        return intercepted
    }
}
