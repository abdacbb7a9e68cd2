/*
 * A work spec's id paired with its generation; data class equality compares both fields.
 */
package app.media

data class WorkGenerationalId(val workSpecId: String, val generation: Int)
