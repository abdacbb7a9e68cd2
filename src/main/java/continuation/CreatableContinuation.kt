/*
 * MediaHelper.createContinuation hands value and completion to create and returns the continuation
 * it gives.
 */
package continuation

import kotlin.coroutines.Continuation

interface CreatableContinuation {
    fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
}
