/*
 * A work spec's id and generation, which MediaHelper.generationalId copies into a
 * WorkGenerationalId.
 */
package app.media

data class WorkSpec(val id: String, val generation: Int)
