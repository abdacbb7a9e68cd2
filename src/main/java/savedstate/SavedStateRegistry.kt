/*
 * Holds the provider given at construction and returns it unchanged, null included.
 */
package savedstate

class SavedStateRegistry(private val provider: Any?) {

    fun getSavedStateProvider(): Any? = provider
}
