/*
 * Exposes a SavedStateRegistry, from which a saved-state provider is read.
 */
package savedstate

interface SavedStateRegistryOwner {
    val savedStateRegistry: SavedStateRegistry
}
