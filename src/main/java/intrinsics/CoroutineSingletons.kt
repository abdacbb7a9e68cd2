/*
 * A single marker value that carries nothing beyond its identity.
 */
package intrinsics

enum class CoroutineSingletons {
    COROUTINE_SUSPENDED
}
