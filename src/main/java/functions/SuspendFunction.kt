package functions

/**
 * Marks a suspend function object.
 */
interface SuspendFunction
