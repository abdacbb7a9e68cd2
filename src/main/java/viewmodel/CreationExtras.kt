package viewmodel

open class CreationExtras {
    val map: MutableMap<Any, Any?> = LinkedHashMap()
}
