/*
 * get removes the first kept array of at least size bytes, so the array may be larger than asked.
 * put adds any array, duplicates included.
 */
package pool

/**
 * A pool of byte arrays: get reuses a kept array that is big enough.
 */
class ImageTypeReader {

    private val arrays = ArrayList<ByteArray>()

    fun get(size: Int): ByteArray {
        val i = arrays.indexOfFirst { it.size >= size }
        return if (i >= 0) arrays.removeAt(i) else ByteArray(size)
    }

    fun put(array: ByteArray) {
        arrays.add(array)
    }
}
