/*
 * create picks the first key whose class equals the requested class, so subclasses don't match,
 * and calls its no-arg constructor reflectively. Reflection errors pass through, and a class with
 * no key throws IllegalArgumentException.
 */
package viewmodel

/**
 * Makes view models of the classes its keys name, with their no-arg constructors.
 */
class ViewModelInitializers(private vararg val keys: ClassKey) {

    fun <T> create(modelClass: Class<T>): T {
        val key = keys.firstOrNull { it.clazz == modelClass }
                ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        return modelClass.cast(key.clazz.getDeclaredConstructor().newInstance())
    }
}
