/*
 * A mutable, insertion-ordered map. Key defines no equals, so Key entries match only by identity.
 */
package viewmodel

open class CreationExtras {
    val map: MutableMap<Any, Any?> = LinkedHashMap()

    // a key of the map; VIEW_MODEL_KEY is the view model's own key
    class Key {
        companion object {
            @JvmField
            val VIEW_MODEL_KEY = Key()
        }
    }
}
