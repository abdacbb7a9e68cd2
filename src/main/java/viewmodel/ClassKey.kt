/*
 * Wraps a Class so ViewModelInitializers can match it against a requested class.
 */
package viewmodel

class ClassKey(val clazz: Class<*>)
